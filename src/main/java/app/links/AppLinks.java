package app.links;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens another app: the app itself when it is installed, else its page in the app store,
 * tagged with where the user came from.
 */
public final class AppLinks {
    private AppLinks() {
    }

    public static void openApp(Context context, String packageName, String source) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
            return;
        }
        String query = "details?id=" + packageName + "&referrer=utm_source%3D" + Uri.encode(source);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query));
        market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + query));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
                // no store and no browser: nothing to open
            }
        }
    }
}
