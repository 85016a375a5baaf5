/*
 * Shared date format patterns as string constants; nothing here parses or formats.
 */
package com.nordedor.app.utils;

public class DateUtils {
    /**
     * The server's time format.
     */
    public static final String DATE_TO_STRING_DETAIAL_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_TO_STRING_SHORT_PATTERN = "yyyy-MM-dd";
}
