/*
 * Broadcast entry point that, for any intent it receives, calls AliveManager.start with the
 * receiving context and false, then reports an "alive" event through Utils.logAnalyticsBundle.
 */
package com.velvonor.cleaner.alive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import alive.AliveManager;

import app.util3.CommonUtils;

import app.util2.Utils;

public final class AliveReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        CommonUtils.checkNotNullParameter(context, "context");
        CommonUtils.checkNotNullParameter(intent, "intent");

        AliveManager.start(context, false);
        Utils.logAnalyticsBundle(null, "alive");
    }
}
