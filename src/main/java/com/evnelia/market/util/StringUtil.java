/*
 * Small static checks and transforms on strings; every method accepts null without throwing.
 */
package com.evnelia.market.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

/**
 * Null-safe string checks shared by the app.
 */
public final class StringUtil {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Exactly 11 digits starting with 1, so a 10-digit number fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /**
     * Five to twelve digits with no leading zero.
     */
    private static final Pattern QQ = Pattern.compile("^[1-9]\\d{4,11}$");

    private StringUtil() {
    }

    public static boolean isEqual(String a, String b) {
        // Two nulls are equal; a null and a non-null are not.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        // Whitespace-only text counts as blank, unlike isEmpty.
        return s == null || s.trim().length() == 0;
    }

    /**
     * Trims the value and drops the quotes that some network names come wrapped in; null stays
     * null.
     */
    public static String normalize(String s) {
        if (s == null) {
            return null;
        }
        s = s.trim();
        // Only a matching pair is removed: "\"Home\"" becomes Home, while a lone quote stays,
        // because the check needs at least two characters.
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            s = s.substring(1, s.length() - 1);
        }
        return s;
    }

    /**
     * URL-encodes the value (UTF-8), so device names with spaces or symbols travel safely.
     */
    public static String escape(String s) {
        if (s == null) {
            // null becomes the empty string.
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    public static boolean isMobile(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    public static boolean isQQ(String s) {
        return s != null && QQ.matcher(s).matches();
    }

    /**
     * MSN accounts are e-mail addresses.
     */
    public static boolean isMsn(String s) {
        return isEmail(s);
    }
}
