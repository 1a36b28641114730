/*
 * Implements three callback interfaces with small bodies: onComplete logs whether a task succeeded
 * under the RemoteConfig tag, and onSdkInitialized has an empty body. The static crossfade swaps
 * an image in over its placeholder.
 */
package app.startup;

import android.util.LruCache;
import android.widget.ImageView;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util3.f_2;

import core.AppContext;

import app.cleaner.apps.IconCache;

import analyzer.ui.AnalyzeCardView;
import analyzer.ui.CardCallback;

public final class StartupCallbacks implements OnCompleteListener, AppLovinSdk.SdkInitializationListener, CardCallback {
    @Override
    public void call() {
        int defaultType = AnalyzeCardView.DEFAULT_FLAG;
    }

    /**
     * Clears the image's tag and makes it visible, since 0 is View.VISIBLE. Without instant, the
     * image fades from 0 to 1 while the placeholder fades from 1 to 0. With instant, the image
     * keeps its current alpha and the placeholder drops to alpha 0 at once. Either view may be
     * null.
     */
    public static void crossfade(ImageView image, ImageView placeholder, boolean instant) {
        LruCache cache = IconCache.cache;
        if (image != null) {
            image.setTag(null);
            image.setVisibility(0);
            if (!instant) {
                image.setAlpha(0f);
                image.animate().alpha(1f).start();
            }
        }
        if (placeholder != null) {
            if (instant) {
                placeholder.setAlpha(0f);
            } else {
                placeholder.setAlpha(1f);
                placeholder.animate().alpha(0f).start();
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        f_2.i(task, "task");
        // Logs only the success flag; a failed task gets no further handling here.
        AppContext.log("RemoteConfig", "fetchAndActivate: " + task.isSuccessful());
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
    }
}
