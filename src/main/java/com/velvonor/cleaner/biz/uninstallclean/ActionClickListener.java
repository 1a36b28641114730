/*
 * Handles the three buttons of the uninstall-clean card, chosen by actionId as
 * UninstallCleanActivity assigns them: 0 for clear, 1 for close, 2 for back. Clear reveals the
 * activity's UninstallCleanView from the button's centre, arms the view's timeout and starts
 * background task 2. The other two finish the activity.
 */
package com.velvonor.cleaner.biz.uninstallclean;

import android.animation.Animator;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewAnimationUtils;

import callbacks.CallbackWrapper;

public final class ActionClickListener implements View.OnClickListener {

    public final int actionId;
    public final UninstallCleanActivity activity;

    public ActionClickListener(UninstallCleanActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UninstallCleanActivity activity = this.activity;
        switch (actionId) {
            // getLocationInWindow gives the button's top-left corner, so adding half its size
            // yields its centre; e.g. a 200x80 button at (100, 1500) gives (200, 1540) and a
            // reveal radius of hypot(200, 1540) ≈ 1553 px, the distance to the window's top-left
            // corner.
            case 0: {
                int[] location = new int[2];
                view.getLocationInWindow(location);
                UninstallCleanView cleanView = activity.cleanView;
                int realCx = location[0] + view.getWidth() / 2;
                int realCy = location[1] + view.getHeight() / 2;
                cleanView.started = true;
                cleanView.setVisibility(View.VISIBLE);
                cleanView.setAlpha(0.0F);
                Animator animator = ViewAnimationUtils.createCircularReveal(
                        cleanView, realCx, realCy, 0.0F, (float) Math.hypot(realCx, realCy));
                animator.setDuration(300L);
                animator.addListener(new CallbackWrapper(6, cleanView, animator));
                animator.start();

                // The timeout is 3.6 s when the view has an adLoader and 10 s when it is null.
                long timeout = cleanView.adLoader != null ? 3600L : 10000L;
                cleanView.postDelayed(cleanView.timeoutTask, timeout);
                AsyncTask.execute(new BackgroundTask(activity, 2));
                break;
            }
            case 1: {
                activity.finish();
                break;
            }
            // Any id other than 0 or 1 also lands here.
            default: { // 2
                activity.finish();
                break;
            }
        }
    }
}
