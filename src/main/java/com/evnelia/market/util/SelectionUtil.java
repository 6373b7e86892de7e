/*
 * Builds a one-column equality selection with a placeholder, so "name" becomes "name=?".
 */
package com.evnelia.market.util;

public final class SelectionUtil {
    public static String buildSelection(String columnName) {
        return String.format("%s=?", columnName);
    }
}
