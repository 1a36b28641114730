/*
 * Binds and drives the home navigation drawer. The constructor finds every required item under
 * drawer_root and points each item's clicks at onClick, which opens the matching screen. It
 * colours the Pro item and the total-cleaned texts by comparing the stored primary colour with the
 * app's default. It shows the total cleaned size and keeps it current through a SharedPreferences
 * listener. It passes itself to activity.f.a, and on ON_DESTROY passes itself to f.b and removes
 * the preference listener.
 */
package com.velvonor.cleaner.biz.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.about.AboutActivity;
import com.velvonor.cleaner.biz.device_info.DeviceInfoActivity;
import com.velvonor.cleaner.biz.jaltaria.JaltaRiaActivity;
import com.velvonor.cleaner.biz.settings.SettingsActivity;
import com.velvonor.cleaner.storage.CleanerPref;
import com.velvonor.cleaner.view.DrawerItemView;
import com.velvonor.module.app_analyzer.ui.AppsAnalyzeActivity;

import notification.hidehistory.NotificationHideFragment;

import theme.ColorStateListHelper;

import app.cleaner.ui.BaseActivity;

import compat.ContextColors;

import format.FileSizeFormatter;

import app.util2.Utils;

import v4.DrawerBinding;

public final class HomeDrawer implements View.OnClickListener,
        LifecycleEventObserver,
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The fields are reached through DrawerBinding and cast at each use site to their concrete
     * view types.
     */
    public final DrawerBinding binding;
    public final BaseActivity activity;

    /**
     * Precondition: drawerLayout must contain drawer_root, which must be a LinearLayout holding
     * all ten child ids listed below. Otherwise the constructor throws and the drawer is never
     * wired.
     */
    public HomeDrawer(DrawerLayout drawerLayout, BaseActivity activity) {
        this.activity = activity;
        View root = drawerLayout.findViewById(R.id.drawer_root);
        // id always tracks the lookup in progress. The first null result falls through the nested
        // ifs to the throw at the end, which names that id.
        int id = R.id.drawer_div_about;
        DrawerItemView aboutView = (DrawerItemView) FileSizeFormatter.findChildViewById(R.id.drawer_div_about, root);
        if (aboutView != null) {
            id = R.id.drawer_div_app_ana;
            DrawerItemView appAnalyzeView = (DrawerItemView) FileSizeFormatter.findChildViewById(R.id.drawer_div_app_ana, root);
            if (appAnalyzeView != null) {
                id = R.id.drawer_div_devinfo;
                DrawerItemView deviceInfoView = (DrawerItemView) FileSizeFormatter.findChildViewById(R.id.drawer_div_devinfo, root);
                if (deviceInfoView != null) {
                    id = R.id.drawer_div_disk_clean;
                    DrawerItemView jaltaRiaView = (DrawerItemView) FileSizeFormatter.findChildViewById(R.id.drawer_div_disk_clean, root);
                    if (jaltaRiaView != null) {
                        id = R.id.drawer_div_notification_hide;
                        DrawerItemView notificationHideView = (DrawerItemView) FileSizeFormatter.findChildViewById(R.id.drawer_div_notification_hide, root);
                        if (notificationHideView != null) {
                            id = R.id.drawer_div_pro;
                            DrawerItemView proItemView = (DrawerItemView) FileSizeFormatter.findChildViewById(R.id.drawer_div_pro, root);
                            if (proItemView != null) {
                                id = R.id.drawer_div_settings;
                                DrawerItemView settingsView = (DrawerItemView) FileSizeFormatter.findChildViewById(R.id.drawer_div_settings, root);
                                if (settingsView != null) {
                                    // The cast only happens after the seven items are found. A
                                    // root of another type raises ClassCastException rather than
                                    // the missing-view exception. rootLayout is passed twice to
                                    // DrawerBinding.
                                    LinearLayout rootLayout = (LinearLayout) root;
                                    id = R.id.drawer_total_size;
                                    AppCompatTextView totalSizeView = (AppCompatTextView) FileSizeFormatter.findChildViewById(R.id.drawer_total_size, root);
                                    if (totalSizeView != null) {
                                        id = R.id.drawer_total_size_summary;
                                        TextView totalSizeSummaryView = (TextView) FileSizeFormatter.findChildViewById(R.id.drawer_total_size_summary, root);
                                        if (totalSizeSummaryView != null) {
                                            id = R.id.header_container;
                                            FrameLayout headerContainer = (FrameLayout) FileSizeFormatter.findChildViewById(R.id.header_container, root);
                                            if (headerContainer != null) {
                                                this.binding = new DrawerBinding(rootLayout, aboutView, appAnalyzeView, deviceInfoView,
                                                        jaltaRiaView, notificationHideView, proItemView, settingsView, rootLayout,
                                                        totalSizeView, totalSizeSummaryView, headerContainer);
                                                activity.f.a(this);
                                                ((DrawerItemView) this.binding.drawerDivAbout).setOnClickListener(this);
                                                ((DrawerItemView) this.binding.drawerDivSettings).setOnClickListener(this);
                                                ((DrawerItemView) this.binding.drawerDivDevinfo).setOnClickListener(this);
                                                ((DrawerItemView) this.binding.drawerDivAppAna).setOnClickListener(this);
                                                ((DrawerItemView) this.binding.drawerDivJaltaRia).setOnClickListener(this);
                                                ((DrawerItemView) this.binding.drawerDivNotificationHide).setOnClickListener(this);
                                                DrawerItemView proView = (DrawerItemView) this.binding.drawerDivPro;
                                                // The Pro title is built at runtime from the app
                                                // name plus " Pro", so it follows the localized
                                                // app_name.
                                                proView.getTitle().setText(activity.getString(R.string.app_name) + " Pro");
                                                proView.setOnClickListener(this);
                                                // When the user has kept the default primary colour,
                                                // the Pro label gets the fixed colour #196AB5. When
                                                // the primary colour is customised, it gets the
                                                // theme's textColorPrimary, resolved through c_2.l
                                                // from the item's context.
                                                int a = ContextColors.getColor(proView.getContext(), R.color.colorPrimary);
                                                int colorPrimary = CleanerPref.INSTANCE.getColorPrimary();
                                                if (colorPrimary == a) {
                                                    proView.textView.setTextColor(Color.parseColor("#196AB5"));
                                                } else {
                                                    Context context = proView.getContext();
                                                    proView.textView.setTextColor(c_2.l(android.R.attr.textColorPrimary, context));
                                                }
                                                AppCompatTextView cleanedSizeTv = (AppCompatTextView) this.binding.drawerTotalSize;
                                                int colorPrimary2 = CleanerPref.INSTANCE.getColorPrimary();
                                                CleanerApp app = CleanerApp.instance;
                                                // The same default-colour test decides the
                                                // total-size colour. With the default primary colour
                                                // it is a fixed #FF0D579A. With a custom primary
                                                // colour it is ColorStateListHelper.blend of the
                                                // primary colour and -16777216 at 0.75. This check
                                                // and the one below use the application context
                                                // rather than the view context.
                                                cleanedSizeTv.setTextColor(colorPrimary2 == ContextColors.getColor(app, R.color.colorPrimary) ? Color.parseColor("#FF0D579A") : ColorStateListHelper.blend(0.75f, CleanerPref.INSTANCE.getColorPrimary(), -16777216));
                                                TextView totalCleanedSummaryTv = (TextView) this.binding.drawerTotalSizeSummary;
                                                int colorPrimary3 = CleanerPref.INSTANCE.getColorPrimary();
                                                CleanerApp app2 = CleanerApp.instance;
                                                // The summary follows the same rule. With the
                                                // default primary colour it is a fixed #FF597299.
                                                // With a custom one it is the primary colour passed
                                                // through c_2.w at 0.74.
                                                totalCleanedSummaryTv.setTextColor(colorPrimary3 == ContextColors.getColor(app2, R.color.colorPrimary) ? Color.parseColor("#FF597299") : c_2.w(0.74f, CleanerPref.INSTANCE.getColorPrimary()));
                                                // The listener is registered here and removed only
                                                // on ON_DESTROY. That keeps this object attached to
                                                // the preferences for the activity's lifetime.
                                                CleanerPref.INSTANCE.getPref().registerOnSharedPreferenceChangeListener(this);
                                                // This sets the initial value. Later changes arrive
                                                // through onSharedPreferenceChanged, which repeats
                                                // this formatting.
                                                long totalCleanedSize = CleanerPref.INSTANCE.getTotalCleanedSize();
                                                ((AppCompatTextView) this.binding.drawerTotalSize).setText(FileSizeFormatter.formatSize(totalCleanedSize));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if drawer_div_pro is missing, id was last set to R.id.drawer_div_pro, and
        // the exception names that resource.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Only ON_DESTROY does anything. All other events are ignored.
        switch (event) {
            case ON_DESTROY:
                this.activity.f.b(this);
                // The removal must mirror the registration in the constructor. Without it, later
                // preference changes would still reach this drawer after the activity is
                // destroyed.
                CleanerPref.INSTANCE.getPref().unregisterOnSharedPreferenceChangeListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        // The activity is the context for every launch, so new screens start in its task.
        Context context = this.activity;
        // Views are matched by identity against the bound items, so a view that is none of them
        // does nothing. Only the device-info and app-analyzer items log an analytics event.
        if (view == this.binding.drawerDivAbout) {
            context.startActivity(new Intent(context, AboutActivity.class));
        } else if (view == this.binding.drawerDivDevinfo) {
            context.startActivity(new Intent(context, DeviceInfoActivity.class));
            Utils.logAnalyticsBundle(null, "func_devinfo");
        } else if (view == this.binding.drawerDivAppAna) {
            Intent intent = new Intent(context, AppsAnalyzeActivity.class);
            // AppsAnalyzeActivity receives an int extra "type" set to 2.
            intent.putExtra("type", 2);
            context.startActivity(intent);
            Utils.logAnalyticsBundle(null, "func_appana");
        } else if (view == this.binding.drawerDivSettings) {
            context.startActivity(new Intent(context, SettingsActivity.class));
        } else if (view == this.binding.drawerDivPro) {
            d_2.D(context, "drawer");
        } else if (view == this.binding.drawerDivNotificationHide) {
            d_2.A(context, NotificationHideFragment.class, null);
        } else if (view == this.binding.drawerDivJaltaRia) {
            context.startActivity(new Intent(context, JaltaRiaActivity.class));
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The key may be null. TextUtils.equals returns false in that case, so the label is left
        // as it is. The sharedPreferences argument is ignored and the value is re-read through
        // CleanerPref.
        if (TextUtils.equals(key, "total_cleaned_size")) {
            long totalCleanedSize = CleanerPref.INSTANCE.getTotalCleanedSize();
            ((AppCompatTextView) this.binding.drawerTotalSize).setText(FileSizeFormatter.formatSize(totalCleanedSize));
        }
    }
}
