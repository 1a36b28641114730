/*
 * Switches the overlay's Lottie view to the completion animation, played once with no horizontal
 * offset. It sets the status text to complete and then asks UninstallCleanView.showComplete to
 * move the views into place.
 */
package com.velvonor.cleaner.biz.uninstallclean;

import com.velvonor.cleaner.R;

public final class CompleteAnimationTask implements Runnable {

    public final UninstallCleanView view;

    public CompleteAnimationTask(UninstallCleanView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        UninstallCleanView view = this.view;
        view.animationView.cancelAnimation();
        view.animationView.setAnimation("lottie/uninstall_clean_complete.json");
        view.animationView.setRepeatCount(0);
        view.animationView.setTranslationX(0.0f);
        view.animationView.playAnimation();
        view.statusText.setText(R.string.complete);
        UninstallCleanView.showComplete(view);
    }
}
