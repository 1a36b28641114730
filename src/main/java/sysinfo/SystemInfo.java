package sysinfo;

import android.os.SystemClock;

import java.util.Locale;

/**
 * System figures shown on the device info screen.
 */
public final class SystemInfo {
    public static final SystemInfo INSTANCE = new SystemInfo();

    private SystemInfo() {
    }

    /** Time since boot, sleep included, as "N d HH:MM:SS" (days only when there are any). */
    public final String readUptime() {
        long seconds = SystemClock.elapsedRealtime() / 1000;
        long days = seconds / 86400;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds / 60) % 60;
        String time = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds % 60);
        return days > 0 ? days + " d " + time : time;
    }
}
