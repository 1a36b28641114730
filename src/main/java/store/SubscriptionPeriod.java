package store;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An ISO 8601 period as Play gives it ("P1M", "P1Y", "P3D", "P1W"); weeks count as 7 days.
 * An empty or unreadable text is a zero period.
 */
public final class SubscriptionPeriod {
    private static final Pattern PATTERN =
            Pattern.compile("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?");

    public int years;
    public int months;
    public int days;

    public static SubscriptionPeriod parse(String text) {
        SubscriptionPeriod period = new SubscriptionPeriod();
        if (text == null) return period;
        Matcher matcher = PATTERN.matcher(text.trim());
        if (!matcher.matches()) return period;
        period.years = number(matcher.group(1));
        period.months = number(matcher.group(2));
        period.days = number(matcher.group(3)) * 7 + number(matcher.group(4));
        return period;
    }

    private static int number(String group) {
        return group == null ? 0 : Integer.parseInt(group);
    }
}
