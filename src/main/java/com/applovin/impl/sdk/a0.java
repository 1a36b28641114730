package com.applovin.impl.sdk;

import android.app.Activity;

import androidx.activity.b_2;

import com.velvonor.cleaner.CleanerApp;

import java.util.ArrayList;

/**
 * Small tasks run on the main thread, chosen by kind. Kind 3 recreates every live activity, so a
 * new theme color or language shows at once; kind 5 does nothing (the usage-access guide's
 * confirm callback when its caller gave none).
 */
public final class a0 implements Runnable {
    public final int kind;

    public a0(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                // A copy, because a recreated activity leaves and re-enters the set.
                for (Activity activity : new ArrayList<>(CleanerApp.foregroundActivities)) {
                    new b_2(activity, 2).run();
                }
                return;
            }
            default:
                return;
        }
    }
}
