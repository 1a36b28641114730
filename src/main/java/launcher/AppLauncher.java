package launcher;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

/**
 * Opens apps' store pages and answers which ad slots to use. An instance is a font-load callback:
 * it hears whether the typeface loaded.
 */
public abstract class AppLauncher {
    /** False only while views draw in a layout editor. */
    public static final boolean isEnabled = true;

    public abstract void onTypefaceLoaded(Typeface typeface);

    public abstract void onTypefaceFailed(int reason);

    // ---- ad slot selection: placement keys of the mediation network rather than AdMob unit ids ----

    public static boolean useKeyedAdUnits() {
        return true;
    }

    public static boolean useNamedAdUnits() {
        return useKeyedAdUnits();
    }

    public static boolean usesKeyedAds() {
        return useKeyedAdUnits();
    }

    public static boolean useApplovin() {
        return useKeyedAdUnits();
    }

    public static boolean useRemoteConfig() {
        return useKeyedAdUnits();
    }

    public static boolean isAdEnabled() {
        return useKeyedAdUnits();
    }

    public static boolean isCustomAdEnabled() {
        return useKeyedAdUnits();
    }

    /** Starts the ad network after a restart of the process; there is no ad network here. */
    public static void launch() {
    }

    // ---- store pages ----

    /** Opens the package's page in the store app, or on the store's web site when there is none. */
    public static void openMarket(Context context, String packageName, String source) {
        String query = "id=" + packageName + (source == null || source.isEmpty() ? "" : "&referrer=utm_source%3D" + source);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?" + query));
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?" + query));
        if (!(context instanceof Activity)) {
            market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException noStoreApp) {
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException noBrowser) {
                // nothing can show the page
            }
        }
    }

    public static void openInPlayStore(Context context, String packageName, String source) {
        openMarket(context, packageName, source);
    }

    public static void openWithSource(Context context, String packageName, String source) {
        openMarket(context, packageName, source);
    }

    public static void launch(Context context, String packageName, String source) {
        openMarket(context, packageName, source);
    }

    // ---- permissions ----

    /** Whether the app may read and delete files on shared storage. */
    public static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
