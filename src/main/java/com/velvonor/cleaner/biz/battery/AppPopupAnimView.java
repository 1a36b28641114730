/*
 * Lays out its child views side by side in equal-width columns, each centred vertically, and keeps
 * a list of apps with a position index that setApps resets. On construction it creates an overlay
 * view and, when the context leads back to an Activity, stretches that overlay over the Activity's
 * content area.
 */
package com.velvonor.cleaner.biz.battery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.packages.AppInfo;

import overlay.AnimOverlayView;

import java.util.List;

public final class AppPopupAnimView extends FrameLayout {

    public interface Listener {
        void onAnimationEnd();
    }

    public List<AppInfo> apps;
    public int position;

    public Listener listener;
    public AnimOverlayView animView;

    public AppPopupAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Unwrap to the hosting Activity so the overlay can be attached to its content view.
        Context localContext = context;
        // Each ContextWrapper is peeled back to its base context. The loop ends at the first
        // Activity or at a context that is not a wrapper.
        while (localContext instanceof ContextWrapper && !(localContext instanceof Activity)) {
            localContext = ((ContextWrapper) localContext).getBaseContext();
        }

        if (localContext instanceof Activity) {
            Activity activity = (Activity) localContext;
            ViewGroup decor = (ViewGroup) activity.findViewById(android.R.id.content);
            animView = new AnimOverlayView(activity);
            // -1 is MATCH_PARENT for both sides, so the overlay covers the whole content area; it
            // is not a child of this view, so onLayout never positions it.
            decor.addView(animView, new ViewGroup.LayoutParams(-1, -1));
        } else {
            // Without an Activity the overlay is created but has no parent.
            animView = new AnimOverlayView(localContext);
        }
    }

    public List<AppInfo> getApps() {
        return apps;
    }

    // Places the children in equal-width columns, centred vertically.
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() == 0) return;

        // Integer division, so remainder pixels stay unused at the right edge; a width of 300 with
        // 3 children gives 100-pixel columns.
        int widthPerChild = getMeasuredWidth() / getChildCount();
        int height = getMeasuredHeight();

        // The loop ends when getChildAt returns null past the last child, or at the i == cnt
        // check.
        for (int i = 0, cnt = getChildCount(); i >= 0; i++) {
            View child = getChildAt(i);
            if (child == null) return;

            // Centres the child in its own column: with 100-pixel columns and a 60-pixel child,
            // child 1 gets l = 20 + 100 = 120 and r = 180.
            int l = (widthPerChild - child.getMeasuredWidth()) / 2 + widthPerChild * i;
            // Height 200 and child height 50 give t = -25 + 100 = 75 and b = 125.
            int t = -child.getMeasuredHeight() / 2 + height / 2;
            int r = l + child.getMeasuredWidth();
            int b = t + child.getMeasuredHeight();
            child.layout(l, t, r, b);

            if (i == cnt) break;
        }
    }

    public void setApps(List<AppInfo> list) {
        this.apps = list;
        // Old child views are dropped and position rewinds, so indexing restarts at the first app
        // of the new list.
        removeAllViews();
        position = 0;
    }

}
