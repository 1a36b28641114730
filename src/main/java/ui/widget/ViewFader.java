package ui.widget;

import android.view.View;

public final class ViewFader implements AnimationHelper {

  public static final o1.c_2 fadeInInterpolator = new o1.c_2();
  public static final o1.a_2 fadeOutInterpolator = new o1.a_2();

  public final View view;
  public boolean shown = true; // Initially shown
  public boolean hidden;

  public ViewFader(View view) {
    this.view = view;
  }

  /**
   * Does nothing if already shown. Otherwise restores alpha and translation over 150 ms, undoing
   * the slide-out in FastScrollUpdater.
   */
  public final void fadeIn(View scrollThumbView, View scrollBarView) {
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
