/*
 * Runs the widgets screen. initData sets the status bar icon contrast from the night mode, fills
 * the section titles, colors the quick-entrance labels, fills the two overview previews and wires
 * six buttons to WidgetsClickListener instances. showWidgetGuide builds a color-keyed guide for
 * the 4x1 or 4x2 overview layout. requestPinWidget asks the AppWidgetManager to pin a provider, or
 * otherwise passes the how_to_add_widget strings to gm0. Date and time texts in both the guide and
 * the previews come from CleanerDatabaseHolder.
 */
package com.velvonor.cleaner.widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.cleaner.ui.BaseActivity;
import compat.ContextColors;
import config.DebugConfig;
import androidx.core.view.WindowInsetsControllerCompat;
import widget.updates.WidgetsClickListener;
import app.packages.CleanerDatabaseHolder;
import androidx.appcompat.app.AppCompatDelegate;
import app.util.AppUtils;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.gm0;
import com.google.android.gms.internal.ads.rs;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;

public final class WidgetsActivity extends BaseActivity {
    public static final int $stable;

    static {
        $stable = 0;
    }

    public WidgetsActivity() {
        super();
    }

    /**
     * The flag picks the layout: true inflates widget_overview_4x2 and raises its first child by
     * 8dp, while false inflates widget_overview_4x1 and gives the container itself the bg_widget
     * background and the elevation. The rest of the method marks each region of the inflated
     * layout with a translucent color and tints the matching legend entry the same color.
     */
    public final void showWidgetGuide(final boolean elevation) {
        final Resources resources = this.getResources();
        final float elevationPx = AppUtils.dpToPxWithResources(resources, 8.0F);
        final LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with a null parent returns the layout's own root, so dialogView stays
        // unattached until it is passed to gm0 below.
        final View dialogView = inflater.inflate(R.layout.dialog_overview_widget_guide, null);
        final ViewGroup widgetRoot = (ViewGroup) dialogView.findViewById(R.id.widget_container);
        if (elevation) {
            inflater.inflate(R.layout.widget_overview_4x2, widgetRoot);
            widgetRoot.getChildAt(0).setElevation(elevationPx);
        } else {
            inflater.inflate(R.layout.widget_overview_4x1, widgetRoot);
            widgetRoot.setBackgroundResource(R.drawable.bg_widget);
            widgetRoot.setElevation(elevationPx);
        }

        // The dialog layout's guide_container must be a WidgetOverviewGuideContainer, or this cast
        // throws.
        final WidgetOverviewGuideContainer guideRoot1 = (WidgetOverviewGuideContainer) dialogView.findViewById(R.id.guide_container);

        // Regions and legend icons share colors: red for ram_arc and click_boost, green for
        // storage_area and click_clean, blue for battery_area and click_battery, cyan for time and
        // click_clock, gray for date and click_calendar. These three regions have no null check,
        // so both layouts must contain them.
        guideRoot1.findViewById(R.id.ram_arc)
                .setBackgroundColor(c_2.w(0.2F, Color.RED));
        guideRoot1.findViewById(R.id.storage_area)
                .setBackgroundColor(c_2.w(0.2F, Color.GREEN));
        guideRoot1.findViewById(R.id.battery_area)
                .setBackgroundColor(c_2.w(0.2F, Color.BLUE));
        final TextView timeView = (TextView) guideRoot1.findViewById(R.id.time);
        // Whether the inflated layout has a time view decides both the clock and the calendar
        // legend entries. When the time view is missing, both entries are hidden, even though the
        // date region is checked separately.
        final boolean isThereTime = timeView != null;
        if (timeView != null) {
            timeView.setBackgroundColor(c_2.w(0.2F, Color.CYAN));
        }

        final View dateView = guideRoot1.findViewById(R.id.date);
        if (dateView != null) {
            dateView.setBackgroundColor(c_2.w(0.2F, Color.GRAY));
        }

        final View clickBoost = guideRoot1.findViewById(R.id.click_boost);
        guideRoot1.setTintedIcon((TextView) clickBoost, Color.RED);
        final View clickClean = guideRoot1.findViewById(R.id.click_clean);
        guideRoot1.setTintedIcon((TextView) clickClean, Color.GREEN);
        final View clickBattery = guideRoot1.findViewById(R.id.click_battery);
        guideRoot1.setTintedIcon((TextView) clickBattery, Color.BLUE);
        final TextView clickDateTime = (TextView) guideRoot1.findViewById(R.id.click_calendar);
        if (isThereTime) {
            guideRoot1.setTintedIcon(clickDateTime, Color.GRAY);
        } else {
            clickDateTime.setVisibility(View.GONE);
        }

        final TextView clickClock = (TextView) guideRoot1.findViewById(R.id.click_clock);
        if (isThereTime) {
            guideRoot1.setTintedIcon(clickClock, Color.CYAN);
        } else {
            clickClock.setVisibility(View.GONE);
        }

        int overview41Version = Overview41WidgetProvider.VERSION;
        final Context context = guideRoot1.getContext();
        d_2.j(context, guideRoot1);
        // The date view is looked up again after the d_2.j call, then given remote_big_text_color
        // and the text from getDateText; the time view below is handled the same way.
        final TextView dateTextView = (TextView) guideRoot1.findViewById(R.id.date);
        if (dateTextView != null) {
            dateTextView.setTextColor(ContextColors.getColor(dateTextView.getContext(), R.color.remote_big_text_color));
            int overview42Version = Overview42WidgetProvider.VERSION;
            dateTextView.setText(CleanerDatabaseHolder.getDateText());
        }

        if (timeView != null) {
            timeView.setTextColor(ContextColors.getColor(guideRoot1.getContext(), R.color.remote_big_text_color));
        }

        if (timeView != null) {
            int overview42Version = Overview42WidgetProvider.VERSION;
            timeView.setText(CleanerDatabaseHolder.getTimeText());
        }

        final gm0 dialogBuilder = new gm0(this);
        dialogBuilder.x(R.string.tips);
        dialogBuilder.z(dialogView);
        dialogBuilder.w(R.string.got_it, null);
        // setCanceledOnTouchOutside(false) on the result of A() means a touch outside the dialog
        // does not cancel it.
        dialogBuilder.A().setCanceledOnTouchOutside(false);
    }

    @Override
    public final boolean useToolbar() {
        return false;
    }

    @Override
    public final boolean useColorToolbar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        // activity_widgets must contain every id that initData looks up, since none of those
        // lookups is null-checked.
        return R.layout.activity_widgets;
    }

    @Override
    public final void initData() {
        final Window window = this.getWindow();
        final View decorView = this.getWindow().getDecorView();
        // WindowInsetsControllerCompat picks the implementation for the SDK level.
        final WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);

        // --- Status bar helpers ---
        // An explicit night mode wins; otherwise the system UI mode decides
        final int nightMode = AppCompatDelegate.getDefaultNightMode();
        final boolean isDark;
        // Mode 2 gives dark. Mode 1 gives light. Mode 3 reads this activity's resolved UI mode. Any
        // other value reads the system UI mode through CleanerApp.instance, so that must already be set.
        if (nightMode == 1) {
            isDark = false;
        } else if (nightMode == 2) {
            isDark = true;
        } else if (nightMode == 3) {
            // Only the night bits of uiMode count: a uiMode of 0x21 (normal type, night yes)
            // masked with 0x30 gives 0x20, which is UI_MODE_NIGHT_YES, so isDark is true.
            isDark = (this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        } else {
            final Context app = CleanerApp.instance;
            isDark = (app.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        }
        // A light status bar appearance means dark icons, so the value passed is the inverse of
        // isDark. With night mode 2, isDark is true, so the status bar icons stay light over the
        // dark screen.
        controller.setAppearanceLightStatusBars(!isDark);

        ((TextView) this.findViewById(R.id.title_toolbox_4x1))
                .setText("1. " + this.getString(R.string.toolbox) + " (4x1)");
        ((TextView) this.findViewById(R.id.device_overview_4x1))
                .setText("2. " + this.getString(R.string.device_overview) + " (4x1)");
        ((TextView) this.findViewById(R.id.device_overview_4x2))
                .setText("3. " + this.getString(R.string.device_overview) + " (4x2)");

        // The five quick-entrance labels share one color value, obtained once from c_2.l with
        // textColorSecondary.
        final View quickContainer = (ViewGroup) this.findViewById(R.id.quick_entrance_container);
        final int labelColor = c_2.l(
                android.R.attr.textColorSecondary,
                this
        );
        ((TextView) quickContainer.findViewById(R.id.tv_boost)).setTextColor(labelColor);
        ((TextView) quickContainer.findViewById(R.id.tv_cooler)).setTextColor(labelColor);
        ((TextView) quickContainer.findViewById(R.id.tv_cleaner)).setTextColor(labelColor);
        ((TextView) quickContainer.findViewById(R.id.tv_battery)).setTextColor(labelColor);
        ((TextView) quickContainer.findViewById(R.id.tv_analyzer)).setTextColor(labelColor);

        // preview_overview_4x1
        final View preview41 = this.findViewById(R.id.preview_overview_4x1);
        int overview41Version = Overview41WidgetProvider.VERSION;
        d_2.j(this, preview41);

        // preview_overview_4x2
        final View preview42 = this.findViewById(R.id.preview_overview_4x2);
        d_2.j(this, preview42);
        // Unlike in the guide, the preview's date and time views are used without null checks, so
        // preview_overview_4x2 must contain both. The 4x1 preview only goes through d_2.j.
        final TextView previewDate = (TextView) preview42.findViewById(R.id.date);
        int overview42Version = Overview42WidgetProvider.VERSION;
        previewDate.setText(CleanerDatabaseHolder.getDateText());
        ((TextView) preview42.findViewById(R.id.time))
                .setText(CleanerDatabaseHolder.getTimeText());

        // --- Buttons ---
        this.findViewById(R.id.device_overview_4x1_apply)
                .setOnClickListener(new WidgetsClickListener(this, 0));

        // Each of the six buttons gets its own WidgetsClickListener holding this activity and a
        // distinct index. The indexes run from 0 for the 4x1 apply button above to 5 for
        // widget_not_update, and the index is the only difference between the listeners.
        this.findViewById(R.id.device_overview_4x2_apply)
                .setOnClickListener(new WidgetsClickListener(this, 1));

        this.findViewById(R.id.toolbox_4x1_apply)
                .setOnClickListener(new WidgetsClickListener(this, 2));

        this.findViewById(R.id.tips_overview_4x1)
                .setOnClickListener(new WidgetsClickListener(this, 3));

        this.findViewById(R.id.tips_overview_4x2)
                .setOnClickListener(new WidgetsClickListener(this, 4));

        this.findViewById(R.id.widget_not_update)
                .setOnClickListener(new WidgetsClickListener(this, 5));
    }

    /**
     * Pinning goes through rs.r only when an AppWidgetManager is available,
     * DebugConfig.isUpdateToCountry is true and the launcher reports that it supports pin
     * requests. If any of these fails, the how_to_add_widget and how_to_add_widget_desc strings go
     * to gm0 instead. cls must be a component of this package, since the ComponentName is built
     * from this activity's context.
     */
    public final void requestPinWidget(final Class cls) {
        final AppWidgetManager mgr = AppWidgetManager.getInstance(this);
        if (mgr != null && DebugConfig.isUpdateToCountry && mgr.isRequestPinAppWidgetSupported()) {
            rs.r(
                    mgr,
                    new ComponentName(this, cls)
            );
        } else {
            final gm0 dialog = new gm0(this);
            dialog.x(R.string.how_to_add_widget);
            dialog.t(R.string.how_to_add_widget_desc);
            dialog.w(R.string.got_it, null);
            dialog.A();
        }
    }
}
