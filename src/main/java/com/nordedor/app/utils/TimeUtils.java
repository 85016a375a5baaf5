/*
 * Returns today's date in the default time zone and locale, building a fresh SimpleDateFormat on
 * each call.
 */
package com.nordedor.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * Today's date as yyyy-MM-dd.
     */
    public static String getTimeYMD() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
