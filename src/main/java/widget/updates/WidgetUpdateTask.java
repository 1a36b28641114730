/*
 * Runnable that pushes a prepared RemoteViews to one home-screen widget through AppWidgetManager,
 * so the update can be posted and run later.
 */
package widget.updates;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import app.util3.f_2;

public final class WidgetUpdateTask implements Runnable {
    public final AppWidgetManager appWidgetManager;
    public final int appWidgetId;
    public final RemoteViews views;
    public final int kind;

    public WidgetUpdateTask(AppWidgetManager appWidgetManager, int appWidgetId, RemoteViews views, int kind) {
        this.kind = kind;
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = appWidgetId;
        this.views = views;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        RemoteViews views = this.views;
        int appWidgetId = this.appWidgetId;
        AppWidgetManager appWidgetManager = this.appWidgetManager;
        // Both kind branches perform the same update, so kind does not change the behaviour.
        switch (kind) {
            case 0:
                f_2.i(appWidgetManager, "$appWidgetManager");
                f_2.i(views, "$views");
                // Any exception from the update is swallowed, so a failed push leaves the widget
                // showing its old content and never reaches the thread running this task.
                try {
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                f_2.i(appWidgetManager, "$appWidgetManager");
                f_2.i(views, "$views");
                try {
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}
