/*
 * Parses decimal strings into int or long and returns 0, not an exception, for null, empty or
 * malformed input. It also holds boxed constants that the static block creates once.
 */
package com.evnelia.market.util;

public final class SafeNumbers {
    private static Long LONG_ZERO;
    private static Long LONG_ONE;
    private static Long LONG_MAX_USHORT;
    private static Integer INTEGER_ZERO;
    private static Integer INTEGER_ONE;
    private static Integer INTEGER_MINUS_ONE;
    private static Short SHORT_ZERO;
    private static Short SHORT_ONE;
    private static Short SHORT_MINUS_ONE;
    private static Byte BYTE_ZERO;
    private static Byte BYTE_ONE;
    private static Byte BYTE_MINUS_ONE;
    private static Double DOUBLE_ZERO;
    private static Double DOUBLE_ONE;
    private static Double DOUBLE_MINUS_ONE;
    private static Float FLOAT_ZERO;
    private static Float FLOAT_ONE;
    private static Float FLOAT_MINUS_ONE;

    /**
     * For example "12" gives 12, while "12a", "" and the out-of-range "3000000000" all give 0. A
     * real "0" cannot be told apart from a failure.
     */
    public static int parseInt(String val) {
        return parseIntOrZero(val);
    }

    public static long parseLong(String val) {
        return parseLongOrZero(val);
    }

    private static int parseIntOrZero(String val) {
        // Null or empty input returns before the exception path.
        if (val == null || val.length() == 0) {
            return 0;
        }
        try {
            return Integer.parseInt(val);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long parseLongOrZero(String val) {
        // Empty input isn't checked here, but Long.parseLong throws NumberFormatException for it,
        // so the result is still 0.
        if (val == null) {
            return 0;
        } else {
            try {
                return Long.parseLong(val);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    static {
        // Each constructor call makes a new object, so these are distinct instances, not the
        // shared values that valueOf would return.
        LONG_ZERO = new Long(0);
        LONG_ONE = new Long(1);
        // 65535 is the largest unsigned 16-bit value.
        LONG_MAX_USHORT = new Long(65535);
        INTEGER_ZERO = new Integer(0);
        INTEGER_ONE = new Integer(1);
        INTEGER_MINUS_ONE = new Integer(-1);
        SHORT_ZERO = new Short((short) 0);
        SHORT_ONE = new Short((short) 1);
        SHORT_MINUS_ONE = new Short((short) -1);
        BYTE_ZERO = new Byte((byte) 0);
        BYTE_ONE = new Byte((byte) 1);
        BYTE_MINUS_ONE = new Byte((byte) -1);
        DOUBLE_ZERO = new Double(0.0);
        DOUBLE_ONE = new Double(1.0);
        DOUBLE_MINUS_ONE = new Double(-1.0);
        FLOAT_ZERO = new Float(0.0F);
        FLOAT_ONE = new Float(1.0F);
        FLOAT_MINUS_ONE = new Float(-1.0F);
    }
}
