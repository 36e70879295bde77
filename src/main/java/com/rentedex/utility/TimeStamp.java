package com.rentedex.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers. tz is captured once, when the class loads, so later changes to the device time
 * zone are not seen through it.
 */
public class TimeStamp {

    private static final String DATE_FORMAT_SHOW = "dd-MM-yyyy hh:mm:ss a";
    private static TimeZone tz = TimeZone.getDefault();


    /**
     * The input is in seconds and is scaled to milliseconds. For example, 1 becomes 1000.
     */
    public static String setTimeInChat(long time) {
        long timeStamp = time * 1000L;
        return millisToddMMyyyyhhmma(timeStamp);
    }

    /**
     * Because the formatter is left in the default zone, the UTC zone on the calendar has no
     * effect on the output.
     */
    public static String millisToddMMyyyyhhmma(long timeMillis) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(timeMillis);
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy, hh:mm aa", Locale.ENGLISH);
        return formatter.format(calendar.getTime());
    }

    /**
     * Formate date string to timestamps in seconds
     *
     * @param date       date string
     * @param dateFormat pattern of the date string
     */
    public static long formatToSeconds(final String date, final String dateFormat) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
            formatter.setTimeZone(tz);
            Date d = formatter.parse(date);
            long milliseconds = d.getTime();
            // Fractions of a second are dropped. For example, 1500 ms gives 1 s.
            return TimeUnit.MILLISECONDS.toSeconds(milliseconds);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A string that does not parse gives 0 rather than an exception. Callers cannot tell this
        // apart from the epoch.
        return 0L;
    }

    /**
     * @param millis Long
     * @return string in pre defined format
     */

    public static String millisToFormat(final Long millis) {
        return millisToFormat(millis, DATE_FORMAT_SHOW);
    }

    /**
     * Takes timestamp string and formats to predefined string
     */
    public static String millisToFormat(final String millis) {
        // Throws NumberFormatException for null or non-numeric strings.
        return millisToFormat(Long.parseLong(millis), DATE_FORMAT_SHOW);
    }

    /**
     * Takes timestamp string and formats to the given pattern
     */
    public static String millisToFormat(final String millis, final String dateFormat) {

        return millisToFormat(Long.parseLong(millis), dateFormat);
    }

    /**
     * Formate date to a formate according to the pattern passed to the function
     *
     * @param millis long millis from date
     * @param pattern String pattern in which date will be formated
     * @return string in the given pattern
     */

    public static String millisToFormat(long millis, String pattern) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeZone(tz);
        calendar.setTimeInMillis(millis);
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
        // The formatter's zone decides the output. It uses the current default, which may differ
        // from tz if the default has changed since the class loaded.
        formatter.setTimeZone(TimeZone.getDefault());
        return formatter.format(calendar.getTime());
    }

    public static String setTimestampToDate(long time) {
        TimeZone tz = Calendar.getInstance().getTimeZone();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        sdf.setTimeZone(tz);
        // The input is in seconds, and the multiply is done in long arithmetic.
        return sdf.format(new Date(time * 1000));
    }
}
