/*
 * Keeps two arc gauges on the home screen showing the percentage of memory and of storage in use.
 * It reads both on ON_CREATE and again on every ON_RESUME, and animates each gauge from its
 * current value to the new one. It passes itself to activity.f.a on construction and to f.b on
 * ON_DESTROY.
 */
package com.velvonor.cleaner.biz.home;

import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.os.StatFs;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velvonor.cleaner.view.ArcProgress;

import app.cleaner.misc2.StorageInfo;

import paths.TimeUtils;

import sysinfo.SystemUtils;

import app.cleaner.ui.BaseActivity;

public final class HomeProgressIndicator implements LifecycleEventObserver {
    public final ArcProgress memoryProgress;
    public final ArcProgress storageProgress;
    public final BaseActivity activity;

    public HomeProgressIndicator(ArcProgress memoryProgressView, ArcProgress storageProgressView, BaseActivity activity) {
        this.memoryProgress = memoryProgressView;
        this.storageProgress = storageProgressView;
        this.activity = activity;
        activity.f.a(this);
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                refreshProgress();
                break;
            case ON_RESUME:
                refreshProgress();
                break;
            case ON_DESTROY:
                this.activity.f.b(this);
                break;
            default:
                break;
        }
    }

    public final void refreshProgress() {
        ActivityManager.MemoryInfo memoryInfo = SystemUtils.getMemoryInfo(this.activity);

        // Worked example: totalMem of 8 GiB and availMem of 3 GiB give 5 GiB used, so the memory
        // gauge targets 62.5. A totalMem of 0 would give a NaN percentage.
        float memoryUsed = (float) (memoryInfo.totalMem - memoryInfo.availMem);

        float f = 100;

        Float memoryPercent = Float.valueOf((memoryUsed / ((float) memoryInfo.totalMem)) * f);
        animateProgress(this.memoryProgress, memoryPercent.floatValue());

        StorageInfo storageInfo = null;
        try {
            StatFs mFs = new StatFs(TimeUtils.rootPath);
            // Free space is in bytes here and is divided by 1024 three times in the constructor
            // call. The total is already divided here, so both values reach StorageInfo in the
            // same unit.
            double freeMemory = (double) mFs.getBlockSizeLong() * mFs.getAvailableBlocksLong();
            double totalMemory = (double) mFs.getBlockSizeLong() * mFs.getBlockCountLong() / 1024 / 1024 / 1024;
            storageInfo = new StorageInfo(freeMemory / 1024 / 1024 / 1024, totalMemory);
        } catch (Exception ignored) {
        }

        // storageInfo is null only when StatFs or its block queries threw. In that case the
        // storage gauge is hidden with 8, which is View.GONE, instead of being animated.
        if (storageInfo == null) {
            this.storageProgress.setVisibility(8);
        } else {
            animateProgress(this.storageProgress, (float) (((storageInfo.total - storageInfo.available) / storageInfo.total) * f));
        }
    }

    public static void animateProgress(ArcProgress progressView, float f) {
        float currentProgress = progressView.getProgress();
        // The duration scales with the distance moved at 3000 ms per 100 points. For example,
        // going from 20 to 65 takes 45/100 × 3000 = 1350 ms, and an unchanged value takes 0 ms.
        // ObjectAnimator drives the "progress" property, so ArcProgress must expose a float setter
        // for it.
        ObjectAnimator.ofFloat(progressView, "progress", currentProgress, f).setDuration((long) ((Math.abs(f - currentProgress) / 100) * 3000)).start();
    }
}
