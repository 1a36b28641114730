package app.animation2;

import android.view.View;

/**
 * Told when a loaded ad's view is put into a screen and when it leaves it.
 */
public interface AdCallback {
    void onViewBound(View view);

    void onViewDetached();
}
