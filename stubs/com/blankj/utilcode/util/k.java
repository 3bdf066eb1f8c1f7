package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.util.Date;

/**
 * Stand-in for utilcode's TimeUtils under its shrunk name {@code k}: formats a date.
 */
public final class k {

    private k() {
    }

    public static String a(Date date, DateFormat format) {
        return format.format(date);
    }
}
