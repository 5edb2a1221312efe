/*
 * Parses strings into dates in UTC with a caller-given pattern and compares dates with the current
 * time. A string that fails to parse gives null, which isExpired cannot take.
 */
package com.obtenex.suspension_trainer.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date parsing and expiry checks
 */
public class DateTimeUtils {

    public static Date formatDate(String pattern, String date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // The US locale and UTC make the result the same on every device, whatever its language or
        // time zone.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static boolean isExpired(Date date) {
        // Only a strictly earlier date counts as expired.
        return date.before(new Date());
    }
}
