/*
 * Models one feedback conversation as an ordered list of FeedbackMessage objects. It is built
 * either from a server JSON array of messages or from a single stored message that is still
 * sending or has failed. Both constructors fill firstMessage, lastMessage and sequenceNum, so
 * records can be sorted by last-message date and messages fetched by index without bounds
 * exceptions.
 */
package com.dramenia.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dramenia.util.JsonUtil;

public class FeedbackRecord implements Comparable {
    private String tag = FeedbackRecord.class.getSimpleName();
    public FeedbackStatus status;
    public FeedbackMessage firstMessage;
    public FeedbackMessage lastMessage;

    public String sequenceNum;
    /**
     * Raw list that only ever receives FeedbackMessage objects, which is why reads cast.
     */
    public List messages = new ArrayList();

    /**
     * 构造服务器反馈纪录.
     * @param jsonArray the message list
     */
    public FeedbackRecord(final JSONArray jsonArray) {
        // Server-built records always start as Other; nothing in this class changes status
        // afterwards.
        status = FeedbackStatus.Other;

        for (int index = 0; index < jsonArray.length(); index++) {
            try {
                JSONObject messageJSON = jsonArray.getJSONObject(index);
                FeedbackMessage message = new FeedbackMessage(messageJSON);
                messages.add(message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // With no parsed messages, firstMessage, lastMessage and sequenceNum all stay null.
        if (messages.isEmpty()) {
            return;
        } else {
            firstMessage = (FeedbackMessage) messages.get(0);
            lastMessage = (FeedbackMessage) messages.get(messages.size() - 1);
        }

        // The record takes its sequence number from its first message.
        sequenceNum = firstMessage.sequenceNum;
    }

    /**
     * 构造尚未发送成功的反馈.
     *
     * @param message 创建当前 Record 的 message
     */
    public FeedbackRecord(final JSONObject message) {
        final String status = JsonUtil.getString(message, "state");
        if ("sending".equalsIgnoreCase(status)) {
            this.status = FeedbackStatus.PureSending;
        } else if ("fail".equalsIgnoreCase(status)) {
            this.status = FeedbackStatus.PureFail;
        } else {
            // Any other state leaves status null, because only the array constructor sets a
            // default.
            Log.e(tag, "Code should not get here");
        }

        firstMessage = new FeedbackMessage(message);
        lastMessage = firstMessage;

        messages.add(firstMessage);
        sequenceNum = JsonUtil.getString(message, "sequence_num");
    }

    /**
     * 获取本会话中某一 message.
     * @param index  message index
     * @return message
     */
    public final FeedbackMessage getMessage(final int index) {
        FeedbackMessage message = null;

        // An out-of-range index yields null instead of throwing; with 3 messages, an index of 3 or
        // -1 returns null.
        if (index >= 0 && index <= messages.size() - 1) {
            message = (FeedbackMessage) messages.get(index);
        }

        return message;
    }

    // Records with the newer last message sort first.
    @Override
    public int compareTo(final Object anotherObject) {
        FeedbackRecord another = (FeedbackRecord) anotherObject;

        Date date1 = lastMessage == null ? null : lastMessage.date;
        Date date2 = another.lastMessage == null ? null : another.lastMessage.date;

        int order = 0;
        // If either record has no message or no date, or both dates are equal, the records compare
        // as equal.
        if ((date2 != null) && (date1 != null)) {
            if (!date1.equals(date2)) {
                order = date1.after(date2) ? -1 : 1;
            }
        }

        return order;
    }
}
