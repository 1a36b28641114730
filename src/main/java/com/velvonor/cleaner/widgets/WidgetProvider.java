/*
 * For every widget id, rebuilds the quick-entrance RemoteViews with
 * AppUtils.buildQuickEntranceViews and the value 2, then pushes them with updateAppWidget. A null
 * id array, a null context or a null manager means nothing is updated.
 */
package com.velvonor.cleaner.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import app.util.AppUtils;

public final class WidgetProvider extends AppWidgetProvider {
    public static final int VERSION;

    static {
        VERSION = 0;
    }

    public WidgetProvider() {
        super();
    }

    @Override
    public final void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] widgetIds) {
        RemoteViews views;
        if (widgetIds == null) {
            return;
        }
        for (int widgetId : widgetIds) {
            if (context != null) {
                views = AppUtils.buildQuickEntranceViews(context, 2);
                if (appWidgetManager != null) {
                    try {
                        // Catching here means one failed update does not end the loop, so the
                        // remaining ids are still updated.
                        appWidgetManager.updateAppWidget(widgetId, views);
                    } catch (Exception e) {
                        // Update failures are ignored
                    }
                }
            }
        }
    }
}
