package com.bumptech.glide;

import android.content.Context;
import android.os.DropBoxManager;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.github.mikephil.charting.animation.Easing;

import java.util.Calendar;
import java.util.Objects;

import kotlin.Pair;

/**
 * Shared helpers: lifecycle scopes, HTML text, time ranges of the statistics filter, and small
 * checks.
 */
public final class e_2 {
    /** The easing of chart animations. */
    public static final Easing.EasingFunction k = Easing.Linear;

    private e_2() {
    }

    /** The coroutine scope tied to the owner's lifecycle. */
    public static LifecycleCoroutineScope x(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** The HTML text as styled text. */
    public static Spanned w(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * The time range (start, end) of a statistics filter: the day that holds the time, or
     * everything up to now for -1.
     */
    public static Pair<Long, Long> d(long selectedTime) {
        if (selectedTime < 0) {
            return new Pair<>(0L, System.currentTimeMillis());
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedTime);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new Pair<>(start, calendar.getTimeInMillis());
    }

    public static void m(Object value) {
        Objects.requireNonNull(value, "Argument must not be null");
    }

    /** The system drop box, where crash reports are kept. */
    public static DropBoxManager o(Context context) {
        return (DropBoxManager) context.getSystemService(Context.DROPBOX_SERVICE);
    }

    /** The log tag of the transport runtime. */
    public static String y(String tag) {
        return "TRuntime." + tag;
    }
}
