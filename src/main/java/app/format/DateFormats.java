/*
 * Formats a nullable Date as a date, as a date with time, or as a time alone, in the device's
 * default locale. A null date, or a null result from format, gives the empty string. Each call
 * builds its own SimpleDateFormat, so no formatter instance is shared between calls or threads.
 */
package app.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormats {

    public static final String formatDate(Date date) {
        if (date != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
            String formatted = dateFormat.format(date);
            if (formatted != null) return formatted;
        }
        return "";
    }

    public static final String formatDateTime(Date date) {
        if (date != null) {
            // HH is the 24-hour clock, running 00 to 23, with no AM/PM marker.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
            String formatted = dateFormat.format(date);
            if (formatted != null) return formatted;
        }
        return "";
    }

    public static final String formatTime(Date date) {
        if (date != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            String formatted = dateFormat.format(date);
            if (formatted != null) return formatted;
        }
        return "";
    }
}
