/*
 * Builds one conversation message from its JSON object. It reads sequence_num, content and
 * datetime as strings and parses the datetime with JsonUtil.DATE_FORMAT into a Date.
 */
package com.dramenia.model;

import com.dramenia.util.JsonUtil;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One message of a feedback conversation.
 */
public class FeedbackMessage {
    public String sequenceNum;
    public String content;
    public Date date;

    public FeedbackMessage(final JSONObject json) {
        sequenceNum = JsonUtil.getString(json, "sequence_num");
        content = JsonUtil.getString(json, "content");
        String datetime = JsonUtil.getString(json, "datetime");
        try {
            // A missing datetime, or one that does not match the format, leaves date null;
            // FeedbackActivity then shows an empty date.
            date = datetime == null ? null : new SimpleDateFormat(JsonUtil.DATE_FORMAT, Locale.US).parse(datetime);
        } catch (ParseException e) {
            date = null;
        }
    }
}
