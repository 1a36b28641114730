/*
 * Static helpers that turn values into text for the UI using CleanerApp.instance: the app title, a
 * temperature in the unit chosen in CleanerPref, and a timestamp shown as today, yesterday or a
 * date. getAppTitle and formatTimestamp check that the instance is set before using it. One more
 * helper opens a chooser for sending a feedback e-mail from an Activity.
 */
package app.cleaner.misc2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.util3.Intrinsics;
import compat.StreamUtils;
import pro.ProManager;
import res.ResStrings;

public abstract class AppUtils {
    public static String getAppTitle() {
        StringBuilder builder = new StringBuilder();
        Context app = CleanerApp.instance;
        Intrinsics.checkNotNull(app);
        // When the user is not pro, the result still ends with the space, because only the suffix
        // becomes empty.
        return builder.append(app.getString(R.string.app_name)).append(' ').append(ProManager.instance.isPro() ? "Pro" : "").toString();
    }

    /**
     * The value is taken as Celsius, and it is converted only when the preference selects
     * Fahrenheit.
     */
    public static String formatTemperature(float value, boolean addUnit) {
        CleanerPref pref = CleanerPref.INSTANCE;
        String unit;
        if (pref.isTempUnitC()) {
            unit = ResStrings.getString(CleanerApp.instance, R.string.temp_c, "CleanerApp.get().getString(R.string.temp_c)");
        } else {
            unit = ResStrings.getString(CleanerApp.instance, R.string.temp_f, "CleanerApp.get().getString(R.string.temp_f)");
            // Celsius to Fahrenheit: 36.6 becomes 36.6 * 1.8 + 32 = 97.88.
            value = value * 1.8F + 32.0F;
        }
        DecimalFormat format = new DecimalFormat("0.#");
        // This keeps one decimal place rounded toward positive infinity, and '#' drops a zero
        // decimal, so 97.88 formats as 97.9 and 25.0 as 25.
        format.setRoundingMode(RoundingMode.CEILING);
        return new StringBuilder().append(format.format(Float.valueOf(value))).append(!addUnit ? "" : unit).toString();
    }

    public static final String formatTimestamp(long timestamp) {
        Date now = Calendar.getInstance().getTime();
        Date date = new Date(timestamp);
        Calendar begin = Calendar.getInstance();
        begin.setTime(date);
        Calendar current = Calendar.getInstance();
        current.setTime(now);
        CleanerApp app = CleanerApp.instance;
        Intrinsics.checkNotNull(app);
        Locale locale = StreamUtils.getLocale(app);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", locale);
        String time = timeFormat.format(begin.getTime());
        // Calendar field 1 is YEAR and 6 is DAY_OF_YEAR, so this matches the same calendar day as
        // now.
        if (current.get(1) == begin.get(1) && current.get(6) == begin.get(6)) {
            Context context = CleanerApp.instance;
            Intrinsics.checkNotNull(context);
            return context.getString(R.string.today) + " " + time;
        } else {
            Calendar yesterday = Calendar.getInstance();
            // Yesterday is found by stepping back 24 hours and comparing the year as well as the
            // day. So a timestamp on the last day of the previous year still shows as yesterday on
            // the first day of a new year.
            yesterday.setTime(new Date(now.getTime() - TimeUnit.DAYS.toMillis(1L)));
            if (yesterday.get(1) == begin.get(1) && yesterday.get(6) == begin.get(6)) {
                Context context = CleanerApp.instance;
                Intrinsics.checkNotNull(context);
                return context.getString(R.string.yesterday) + " " + time;
            } else {
                String formatted;
                // A timestamp in this year, or in a later year, drops the year from the output,
                // and one from an earlier year keeps it.
                if (current.get(1) - begin.get(1) <= 0) {
                    formatted = shortDateFormat.format(begin.getTime());
                    Intrinsics.checkNotNullExpressionValue(formatted, "{\n            mMdDateFor…mat(begin.time)\n        }");
                } else {
                    formatted = fullDateFormat.format(begin.getTime());
                    Intrinsics.checkNotNullExpressionValue(formatted, "{\n            mYmdDateFo…mat(begin.time)\n        }");
                }
                return formatted;
            }
        }
    }

    public static final SimpleDateFormat fullDateFormat = new SimpleDateFormat("yy-MM-dd HH:mm");

    public static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * SENDTO with mailto: data limits the chooser to apps that handle e-mail. If starting it
     * throws ActivityNotFoundException, the exception is caught and nothing is shown.
     */
    public static void sendFeedbackEmail(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@cleaner.example"});
        intent.putExtra("android.intent.extra.SUBJECT", "Alpha Cleaner Feedback");
        intent.putExtra("android.intent.extra.TEXT", "Alpha Cleaner Feedback v1.5.2.2");

        try {
            activity.startActivity(Intent.createChooser(intent, "Send Feedback"));

        } catch (ActivityNotFoundException e) {
            // No app can handle the e-mail intent
        }

    }
}
