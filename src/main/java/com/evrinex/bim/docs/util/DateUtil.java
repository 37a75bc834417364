package com.evrinex.bim.docs.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * {@link DateFormatter} under the name the daily log and submittal screens use, with their formats.
 */
public class DateUtil extends DateFormatter {

    /** The device clock. */
    public static final TimeProvider timeProvider = new TimeProvider();

    public DateUtil(Context context) {
        super(context);
    }

    public String formatDate(DateFormat dateFormat, Date date) {
        // The full weekday form has no DateFormatType twin, so it is built here in the device
        // locale. A null date gives null.
        if (dateFormat == DateFormat.EEEEMMMMdyyyy) {
            return date == null ? null
                    : new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.getDefault()).format(date);
        }
        // Every other constant is looked up in DateFormatType by the same name. valueOf throws
        // IllegalArgumentException for a missing name, so a new constant here needs a twin there.
        return formatDate(DateFormatType.valueOf(dateFormat.name()), date);
    }

    public String format(DateFormat dateFormat, Date date) {
        return formatDate(dateFormat, date);
    }

    /** Formats a server date string. */
    public String formatDateTime(DateFormat dateFormat, String serverDate) {
        // A null server string gives null without being parsed.
        return serverDate == null ? null : formatDate(dateFormat, parseServerDate(serverDate));
    }

    public enum DateFormat {
        MD,
        MDY,
        HM,
        HMA,
        MDYHM,
        Y,
        EMD,
        EEEEMMMMdyyyy
    }

    /** Gives dates as shown on this device. */
    public static class TimeProvider {
        /** A Date is an instant: it shows in the device's zone as it is. */
        public Date toLocal(Date date) {
            return date;
        }
    }
}
