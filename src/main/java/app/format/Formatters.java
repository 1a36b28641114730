package app.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sizes and times as shown in file details.
 */
public final class Formatters {
    private Formatters() {
    }

    /**
     * Bytes in the largest unit that keeps the number at least 1, two decimals: "1.50 MB".
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }

    /**
     * A time as date and/or clock time: "2024-05-01 13:45", with seconds when asked.
     */
    public static String formatTime(long millis, boolean withSeconds, boolean withDate) {
        String pattern = withSeconds ? "HH:mm:ss" : "HH:mm";
        if (withDate) {
            pattern = "yyyy-MM-dd " + pattern;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
