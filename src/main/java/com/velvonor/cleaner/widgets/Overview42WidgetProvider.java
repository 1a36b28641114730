/*
 * When the host asks for an update, skips the work if the context or manager is null. Otherwise it
 * runs a TaskRunnable through ThreadUtils.runInBackground, passing the widget ids, this provider,
 * the context, the manager and the value 5; Overview41WidgetProvider does the same with 4.
 */
package com.velvonor.cleaner.widgets;

import app.jobs.TaskRunnable;
import app.cleaner.misc2.ThreadUtils;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

public final class Overview42WidgetProvider extends AppWidgetProvider {
    public static final int VERSION;

    static {
        VERSION = 0;
    }

    public Overview42WidgetProvider() {
        super();
    }

    @Override
    public final void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        if (context == null || appWidgetManager == null) {
            return;
        }
        ThreadUtils.runInBackground(new TaskRunnable(
                appWidgetIds,
                this,
                context,
                appWidgetManager,
                5
        ));
    }
}
