// Stand-in for the Google Mobile Ads SDK's link helper (renamed app.dialogs.IntentLauncher): link patterns, opening a URI, the unlocked flag.
package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class IntentLauncher {
    /** The compiled pattern of links that carry the ad id (built from the setting on first use). */
    public final AtomicReference<Pattern> adIdPattern = new AtomicReference<>();
    /** The compiled pattern of links that carry the app id. */
    public final AtomicReference<Pattern> appIdPattern = new AtomicReference<>();
    /** Whether the device is unlocked (set on USER_PRESENT, cleared on SCREEN_OFF). */
    public volatile boolean unlocked = true;

    /**
     * Whether link matches regex; the compiled pattern is kept in cache and rebuilt when the regex
     * changes. An empty link or regex, or an invalid regex, gives false.
     */
    public static boolean matchesPattern(String link, AtomicReference<Pattern> cache, String regex) {
        if (link == null || link.isEmpty() || regex == null || regex.isEmpty()) {
            return false;
        }
        try {
            Pattern pattern = cache.get();
            if (pattern == null || !regex.equals(pattern.pattern())) {
                pattern = Pattern.compile(regex);
                cache.set(pattern);
            }
            return pattern.matcher(link).matches();
        } catch (PatternSyntaxException e) {
            return false;
        }
    }

    /** Opens uri in the app that views it; nothing happens when none can. */
    public static void openUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("Ads", "No activity opens " + uri);
        }
    }
}
