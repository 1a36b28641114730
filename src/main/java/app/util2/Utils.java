package app.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.AdError;
import app.analyzer2.ThemeColorHelper;
import app.coroutine.CoroutineContext;
import core.AppContext;
import graphics.DrawableUtils;
import kotlin.ResultKt;

/**
 * Shared helpers: analytics events (kept on the device: there is no analytics service here),
 * list and result helpers emitted by the Kotlin compiler, view helpers and the theme holders.
 */
public final class Utils {
    private static final String TAG = "Analytics";

    /** Verbose logging of the ad layer. */
    public static boolean enabled = false;
    public static final Theme theme = new Theme(AppContext.themeHolder.helper);
    public static final LoaderState loaderState = new LoaderState(AppContext.themeHolder.helper);

    private Utils() {
    }

    // ---- analytics: logged locally, nothing is sent ----

    public static void logAnalyticsBundle(Bundle params, String event) {
        Log.d(TAG, event + (params == null ? "" : " " + params));
    }

    public static void logAnalyticsEvent(String key, Object value) {
        Log.d(TAG, key + "=" + value);
    }

    public static void reportAdRevenue(AdError adInfo) {
        if (adInfo != null) {
            Log.d(TAG, "ad_revenue " + adInfo.adUnitId + " " + adInfo.revenue + " " + adInfo.currency);
        }
    }

    // ---- lists and results ----

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    public static List listOf(Object... elements) {
        return Arrays.asList(elements);
    }

    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    public static int getLastIndex(List list) {
        return list.size() - 1;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** Throws the failure a resumed coroutine result holds. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** The context of a new coroutine: the parent's elements with the added ones. */
    public static CoroutineContext mergeContext(CoroutineContext parent, CoroutineContext added, boolean newCoroutine) {
        return parent.plus(added);
    }

    // ---- views ----

    public static Drawable tintDrawable(Drawable drawable, int color) {
        return DrawableUtils.tint(drawable, color);
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---- theme holders ----

    public static final class Theme {
        public final ThemeColorHelper colorScheme;
        public final ThemeColorHelper dialogTinter;

        Theme(ThemeColorHelper helper) {
            this.colorScheme = helper;
            this.dialogTinter = helper;
        }
    }

    public static final class LoaderState {
        public final AppContext.Instance instance = AppContext.instance;
        public final Colors colors;

        LoaderState(ThemeColorHelper helper) {
            this.colors = new Colors(helper);
        }
    }

    public static final class Colors {
        private final ThemeColorHelper helper;

        Colors(ThemeColorHelper helper) {
            this.helper = helper;
        }

        /** The accent colour for the context. */
        public int resolve(Context context) {
            return helper.getAccentColor(context);
        }
    }
}
