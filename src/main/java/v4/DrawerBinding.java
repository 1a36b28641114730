/*
 * Holds the views of one drawer layout in final fields, set once by the constructor and read
 * directly by callers; getRoot hands back the outermost LinearLayout.
 */
package v4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.velvonor.cleaner.view.DrawerItemView;

/**
 * The views of the home drawer (layout_drawer), looked up by HomeDrawer.
 */
public final class DrawerBinding {
    /**
     * The outermost view; drawerRoot below is a separate LinearLayout field, and nothing here
     * requires the two to be the same view.
     */
    public final LinearLayout rootView;
    /**
     * Each DrawerItemView field from here to drawerDivSettings is one of the drawer's seven
     * entries.
     */
    public final DrawerItemView drawerDivAbout;
    public final DrawerItemView drawerDivAppAna;
    public final DrawerItemView drawerDivDevinfo;
    public final DrawerItemView drawerDivJaltaRia;
    public final DrawerItemView drawerDivNotificationHide;
    public final DrawerItemView drawerDivPro;
    public final DrawerItemView drawerDivSettings;
    public final LinearLayout drawerRoot;
    public final AppCompatTextView drawerTotalSize;
    public final TextView drawerTotalSizeSummary;
    public final FrameLayout headerContainer;

    /**
     * Arguments arrive in field order and are stored without null checks, so a missing view only
     * shows up when a caller touches that field.
     */
    public DrawerBinding(LinearLayout rootView, DrawerItemView drawerDivAbout, DrawerItemView drawerDivAppAna,
                         DrawerItemView drawerDivDevinfo, DrawerItemView drawerDivJaltaRia,
                         DrawerItemView drawerDivNotificationHide, DrawerItemView drawerDivPro,
                         DrawerItemView drawerDivSettings, LinearLayout drawerRoot, AppCompatTextView drawerTotalSize,
                         TextView drawerTotalSizeSummary, FrameLayout headerContainer) {
        this.rootView = rootView;
        this.drawerDivAbout = drawerDivAbout;
        this.drawerDivAppAna = drawerDivAppAna;
        this.drawerDivDevinfo = drawerDivDevinfo;
        this.drawerDivJaltaRia = drawerDivJaltaRia;
        this.drawerDivNotificationHide = drawerDivNotificationHide;
        this.drawerDivPro = drawerDivPro;
        this.drawerDivSettings = drawerDivSettings;
        this.drawerRoot = drawerRoot;
        this.drawerTotalSize = drawerTotalSize;
        this.drawerTotalSizeSummary = drawerTotalSizeSummary;
        this.headerContainer = headerContainer;
    }

    /**
     * Returns rootView; it is the only view exposed through a method.
     */
    public final View getRoot() {
        return rootView;
    }
}
