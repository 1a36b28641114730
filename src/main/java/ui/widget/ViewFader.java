/*
 * Tracks whether a pair of fast-scroll views is shown and fades them back in. The matching
 * fade-out is done in FastScrollUpdater, which clears shown and uses fadeOutInterpolator for 200
 * ms.
 */
package ui.widget;

import android.view.View;

public final class ViewFader implements AnimationHelper {

  public static final androidx.interpolator.view.animation.LinearOutSlowInInterpolator fadeInInterpolator = new androidx.interpolator.view.animation.LinearOutSlowInInterpolator();
  public static final androidx.interpolator.view.animation.FastOutLinearInInterpolator fadeOutInterpolator = new androidx.interpolator.view.animation.FastOutLinearInInterpolator();

  public final View view;
  public boolean shown = true; // Initially shown
  public boolean hidden;

  public ViewFader(View view) {
    this.view = view;
  }

  public final void fadeIn(View scrollThumbView, View scrollBarView) {
    // When already shown, no new animation starts; fading in also resets translationX, undoing the
    // slide from the hide.
    if (shown) {
      return;
    }
    shown = true;

    scrollThumbView
        .animate()
        .alpha(1)
        .translationX(0)
        .setDuration(150)
        .setInterpolator(fadeInInterpolator)
        .start();
    scrollBarView
        .animate()
        .alpha(1)
        .translationX(0)
        .setDuration(150)
        .setInterpolator(fadeInInterpolator)
        .start();
  }
}
