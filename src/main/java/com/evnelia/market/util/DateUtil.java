/*
 * Formats and parses dates with SimpleDateFormat. Formatting reuses one formatter per pattern
 * string, cached in a concurrent map shared by all threads and locked while it formats. Parsing
 * builds a new formatter on each call and tries the patterns in order, accepting only a result
 * that consumes the whole input.
 */
package com.evnelia.market.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public final class DateUtil {
    /**
     * Maps a pattern string to its shared SimpleDateFormat.
     */
    private static ConcurrentHashMap formatCache;

    private DateUtil() {
    }

    public static String formatMillis(long millis, String pattern) {
        return formatWithCache(new Date(millis), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return formatWithCache(date, pattern);
    }

    public static Date parseDate(String date, String[] patterns)
            throws ParseException {
        if (date == null || patterns == null)
            throw new IllegalArgumentException("Date and Patterns must not be null");
        // One parser is reused for every pattern through applyPattern.
        SimpleDateFormat parser = null;
        ParsePosition pos = new ParsePosition(0);
        for (int i = 0; i < patterns.length; ++i) {
            if (i == 0) {
                parser = new SimpleDateFormat(patterns[0]);
            } else {
                parser.applyPattern(patterns[i]);
            }
            // A successful partial parse moves the index, so it is reset before each attempt.
            pos.setIndex(0);
            Date result = parser.parse(date, pos);
            // A match that leaves trailing characters unparsed is rejected, and the next pattern
            // is tried.
            if (result != null && pos.getIndex() == date.length())
                return result;
        }
        // Also reached when the pattern array is empty.
        throw new ParseException("Unable to parse the date: " + date, -1);
    }

    private static String formatWithCache(Date date, String pattern) {
        String stringDate;
        // A null date formats to an empty string and never touches the cache.
        if (date == null) {
            stringDate = "";
        } else {
            SimpleDateFormat formatter = (SimpleDateFormat) formatCache.get(pattern);
            // Two threads can both miss here and each put its own formatter; the map keeps the
            // later one, and each caller still locks the instance it formats with.
            if (formatter == null) {
                formatter = new SimpleDateFormat(pattern);
                formatCache.put(pattern, formatter);
            }
            // A SimpleDateFormat is not thread-safe: each call holds the shared one while it formats.
            synchronized (formatter) {
                stringDate = formatter.format(date);
            }
        }
        return stringDate;
    }

    static {
        formatCache = new ConcurrentHashMap();
    }
}
