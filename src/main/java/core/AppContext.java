package core;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import androidx.recyclerview.widget.f0_2;

import app.analyzer2.ThemeColorHelper;
import app.analyzer2.ThemeHolder;
import app.cleaner.misc.FoldOperation;
import app.coroutine.CoroutineContext;
import app.coroutine.EmptyContext;
import app.theme.ThemeManager;

/**
 * App-wide context and helpers shared by the screens and the bundled libraries: the application
 * context, the theme helpers the libraries colour their views and dialogs with, activity state
 * checks and a few platform shortcuts.
 */
public final class AppContext {
    /** The application context, set when the application starts. */
    public static Context context;

    /** Theme colours from the user's settings (ThemeColorHelper type 0). */
    public static final ThemeHolder themeHolder = new ThemeHolder(new ThemeColorHelper(0));
    public static final Component component = new Component(themeHolder.helper);
    public static final Options options = new Options(themeHolder.helper);
    public static final Shared shared = new Shared(themeHolder.helper);
    public static final Config config = new Config();
    public static final Instance instance = new Instance();
    public static final CompanionHolder Companion = new CompanionHolder(instance);
    public static final ThemeManager themeManager = new ThemeManager();
    public static final ListHelper listHelper = new ListHelper();
    /** Row of the ad in a result list; negative when the list has no ad row. */
    public static final AdSlot adSlot = new AdSlot();
    /** The file-analyzer list code (androidx.recyclerview.widget.f0_2): b prepares a card's list. */
    public static Object callback = new f0_2();
    /** The ad layer's setting (androidx.recyclerview.widget.f0_2, field c: 0 reports failed loads). */
    public static Object adSettings = new f0_2();

    private AppContext() {
    }

    public static void init(Context appContext) {
        context = appContext;
        instance.context = appContext;
        config.context = appContext;
    }

    // ---- theme helpers ----

    public static ThemeColorHelper getInstance() {
        return themeHolder.helper;
    }

    public static ThemeColorHelper getThemeHelper() {
        return themeHolder.helper;
    }

    public static ThemeColorHelper iconTinter() {
        return themeHolder.helper;
    }

    public static ThemeManager theme() {
        return themeManager;
    }

    public static Object getCallback() {
        return callback;
    }

    public static Object getAdSettings() {
        return adSettings;
    }

    public static ListHelper getListHelper() {
        return listHelper;
    }

    // ---- activity state ----

    /** True when the activity is gone or going: null, finishing or destroyed. */
    public static boolean isFinishingOrDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isFinishing(Activity activity) {
        return isFinishingOrDestroyed(activity);
    }

    public static boolean isInvalid(Activity activity) {
        return isFinishingOrDestroyed(activity);
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return isFinishingOrDestroyed(activity);
    }

    public static boolean isActivityInvalid(Activity activity) {
        return isFinishingOrDestroyed(activity);
    }

    public static boolean isDestroyed(Activity activity) {
        return isFinishingOrDestroyed(activity);
    }

    public static boolean isActivityGone(Activity activity) {
        return isFinishingOrDestroyed(activity);
    }

    public static boolean isActivityFinishing(Activity activity) {
        return isFinishingOrDestroyed(activity);
    }

    // ---- platform shortcuts ----

    /** Opens the page in the browser; does nothing when no app can open it. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isTvMode() {
        UiModeManager manager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return manager != null && manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static void log(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    /** The id of a resource of this package by name and type, 0 when there is none. */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The elements of both contexts; an element of the second replaces one of the first under the same key. */
    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        if (second == EmptyContext.INSTANCE) {
            return first;
        }
        return (CoroutineContext) second.fold(first, FoldOperation.COMBINE_CONTEXTS);
    }

    // ---- holders ----

    public static final class Component {
        public final ThemeColorHelper theme;

        Component(ThemeColorHelper theme) {
            this.theme = theme;
        }
    }

    public static final class Options {
        public final ThemeColorHelper dialogStyler;

        Options(ThemeColorHelper dialogStyler) {
            this.dialogStyler = dialogStyler;
        }
    }

    public static final class Shared {
        public final ThemeColorHelper dialogTheme;

        Shared(ThemeColorHelper dialogTheme) {
            this.dialogTheme = dialogTheme;
        }
    }

    public static final class Config {
        public Context context;
        /** Opens the file-detail dialog when set. */
        public Object fileDetailHandler = Boolean.TRUE;
    }

    public static final class Instance {
        public Context context;

        public void styleDialog(android.app.Dialog dialog) {
            themeHolder.helper.tintDialog(dialog);
        }
    }

    public static final class CompanionHolder {
        public final Instance instance;

        CompanionHolder(Instance instance) {
            this.instance = instance;
        }
    }

    public static final class ListHelper {
        /** Hook run when a file list has been set up. */
        public void onListCreated() {
        }
    }

    public static final class AdSlot {
        public int position = -1;
    }
}
