/*
 * Keeps a DrawerArrowDrawable's progress and the toolbar's navigation content description in step
 * with the drawer, acting as the drawer's listener. The constructor captures the toolbar's current
 * navigation icon and installs the click listener. All drawer callbacks move the arrow through
 * setPosition.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.velvonor.cleaner.R;

/**
 * Ties the toolbar's navigation button to the drawer: the arrow follows the drawer's slide, and a
 * click toggles the drawer (DispatchClickListener kind 0) or, with the indicator off, goes to
 * toolbarNavigationClickListener.
 */
public final class DrawerToggleDelegate implements DrawerLayout.DrawerListener {
    public final Toolbar toolbar;
    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable slider;
    public final int openDrawerContentDescRes = R.string.drawer_open;
    public final int closeDrawerContentDescRes = R.string.drawer_close;
    /**
     * Only read by onDrawerOpened and onDrawerClosed; when false, the content description is left
     * unchanged.
     */
    public boolean drawerIndicatorEnabled = true;
    public Drawable homeAsUpIndicator;
    public View.OnClickListener toolbarNavigationClickListener;

    public DrawerToggleDelegate(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.toolbar = toolbar;
        this.drawerLayout = drawerLayout;
        // Built from the toolbar's context, so the arrow takes the toolbar's theme.
        this.slider = new DrawerArrowDrawable(toolbar.getContext());
        this.homeAsUpIndicator = toolbar.getNavigationIcon();
        toolbar.setNavigationOnClickListener(new DispatchClickListener(this, 0));
    }

    public final void setActionBarUpIndicator(Drawable drawable, int contentDescRes) {
        toolbar.setNavigationIcon(drawable);
        toolbar.setNavigationContentDescription(contentDescRes);
    }

    public final void setPosition(float position) {
        // The mirror flips only at exactly 1 or 0 and keeps its last state in between, so during a
        // slide from 0 to 0.5 the arrow stays unmirrored.
        if (position == 1f) {
            slider.setVerticalMirror(true);
        } else if (position == 0f) {
            slider.setVerticalMirror(false);
        }
        slider.setProgress(position);
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        // The offset is clamped to 0..1, so an offset of 1.2 becomes 1 and also sets the mirror.
        setPosition(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        setPosition(1f);
        if (drawerIndicatorEnabled) {
            toolbar.setNavigationContentDescription(closeDrawerContentDescRes);
        }
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        setPosition(0f);
        if (drawerIndicatorEnabled) {
            toolbar.setNavigationContentDescription(openDrawerContentDescRes);
        }
    }

    /**
     * Drag state changes need no update, since the position comes from onDrawerSlide.
     */
    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
