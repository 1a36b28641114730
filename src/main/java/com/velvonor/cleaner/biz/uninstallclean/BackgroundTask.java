/*
 * Runs one of three background jobs for UninstallCleanActivity, chosen by taskId. Kinds 0 and 1
 * start from setupListeners: 0 loads the app icon and 1 loads the Lottie assets. Kind 2 starts
 * from the clear button and passes the package name to a task on ThreadUtils.executor.
 */
package com.velvonor.cleaner.biz.uninstallclean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import core.AppContext;

import java.io.File;

import app.runnables.DispatchRunnable;


import app.cleaner.misc2.ThreadUtils;

public final class BackgroundTask implements Runnable {

    public final int taskId;
    public final UninstallCleanActivity activity;

    public BackgroundTask(UninstallCleanActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        UninstallCleanActivity activity = this.activity;
        switch (taskId) {
            case 0: {
                String iconPath = com.bumptech.glide.d_2.n(activity.packageName);
                Bitmap bmp = BitmapFactory.decodeFile(new File(iconPath).getAbsolutePath());
                // decodeFile returns null when the file is missing or not an image. The destroyed
                // check keeps the bitmap from reaching an activity that is gone.
                if (bmp != null && !AppContext.isDestroyed(activity)) {
                    activity.runOnUiThread(new DispatchRunnable(5, activity, bmp));
                }
                break;
            }
            case 1: {
                // The results are not kept; these calls only start loading the two assets, one of
                // which CompleteAnimationTask plays.
                com.airbnb.lottie.LottieCompositionFactory.fromAsset(activity.getApplicationContext(), "lottie/uninstall_clean_cleaning.json");
                com.airbnb.lottie.LottieCompositionFactory.fromAsset(activity.getApplicationContext(), "lottie/uninstall_clean_complete.json");
                break;
            }
            default: { // 2
                String pkg = activity.packageName;
                com.bumptech.glide.d_2.p();
                Runnable task = new androidx.activity.b_2(pkg, 27);
                ThreadUtils.executor.submit(task);
                break;
            }
        }
    }
}
