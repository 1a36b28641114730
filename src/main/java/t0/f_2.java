package t0;

/**
 * Formats a duration into the shared buffer b, as in "+1d2h3m4s5ms" (units with a zero value are
 * left out, "0" for no time at all). Callers hold the lock a while they use the buffer.
 */
public final class f_2 {
    public static final Object a = new Object();
    public static char[] b = new char[24];

    private f_2() {
    }

    /** Writes duration (ms) into b and returns the number of chars written. */
    public static int a(long duration) {
        if (duration == 0) {
            b[0] = '0';
            return 1;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(duration > 0 ? '+' : '-');
        long ms = Math.abs(duration);
        long days = ms / 86400000L;
        ms -= days * 86400000L;
        long hours = ms / 3600000L;
        ms -= hours * 3600000L;
        long minutes = ms / 60000L;
        ms -= minutes * 60000L;
        long seconds = ms / 1000L;
        ms -= seconds * 1000L;
        append(sb, days, "d");
        append(sb, hours, "h");
        append(sb, minutes, "m");
        append(sb, seconds, "s");
        append(sb, ms, "ms");
        if (b.length < sb.length()) {
            b = new char[sb.length()];
        }
        sb.getChars(0, sb.length(), b, 0);
        return sb.length();
    }

    private static void append(StringBuilder sb, long value, String unit) {
        if (value > 0) {
            sb.append(value).append(unit);
        }
    }
}
