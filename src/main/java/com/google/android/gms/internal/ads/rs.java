package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

/**
 * API 26 calls kept apart: the suggestion channel, and pinning a widget.
 */
public final class rs {
    private rs() {
    }

    /**
     * The channel of the suggestion notifications ("func_recommend"), shown under name.
     */
    public static NotificationChannel e(CharSequence name) {
        return new NotificationChannel("func_recommend", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Asks the launcher to pin the widget provider.
     */
    public static boolean r(AppWidgetManager manager, ComponentName provider) {
        return manager.requestPinAppWidget(provider, null, null);
    }
}
