package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.util.Date;

/**
 * Stand-in for utilcode's TimeUtils: formats a date.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }
}
