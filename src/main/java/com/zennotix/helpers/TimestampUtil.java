package com.zennotix.helpers;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimestampUtil
{
    /**
     * Formats the timestamp with a SimpleDateFormat pattern, e.g. "hh:mm a" gives "09:05 PM".
     */
    public static String formatTimestamp(Timestamp timestamp, String pattern)
    {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(timestamp);
    }
}
