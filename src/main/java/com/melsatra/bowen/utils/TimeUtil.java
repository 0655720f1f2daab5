package com.melsatra.bowen.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    /**
     * Formats epoch milliseconds with the given pattern in the device time zone.
     */
    public static String getDateToString(long milliseconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(milliseconds));
    }
}
