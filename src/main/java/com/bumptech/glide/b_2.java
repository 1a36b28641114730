package com.bumptech.glide;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velvonor.cleaner.CleanerApp;

import imageloader.AppRequestManager;

/**
 * Image loading entry points (a request manager for a context or a view) and, as a task, the
 * refresh of every placed widget of one provider (kind 28).
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Class widgetProvider, int kind) {
        this.target = widgetProvider;
        this.kind = kind;
    }

    private b_2(Context context) {
        this.target = context;
        this.kind = 0;
    }

    /** Request managers for the context's screen. */
    public static b_2 c(Context context) {
        return new b_2(context);
    }

    /** The request manager of the context. */
    public AppRequestManager g(Context context) {
        return new AppRequestManager(context);
    }

    public static AppRequestManager f(Context context) {
        return new AppRequestManager(context);
    }

    /** The request manager of the view's context. */
    public static AppRequestManager g(View view) {
        return new AppRequestManager(view.getContext());
    }

    /** Asks every placed widget of the provider to redraw. */
    @Override
    public final void run() {
        if (kind != 28) {
            return;
        }
        Context context = CleanerApp.get();
        Class provider = (Class) target;
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, provider));
        if (ids == null || ids.length == 0) {
            return;
        }
        Intent intent = new Intent(context, provider);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }
}
