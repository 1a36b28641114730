/*
 * Shows the details of one installed package, named by the "pkg" extra, in tabs, with a native ad
 * slot for users who are not pro and an overflow menu of seven actions on that package. onCreate
 * checks that the package is still installed, starts the loading on a background thread, and wires
 * up the ViewPager, its adapter and the tabs. The menu actions read appInfo, which onCreate does
 * not assign, so they show a failure toast and close the activity while it is null or the package
 * has been removed. APK export shows an ExportProgressDialog and hands it to an ExportCallback,
 * which updates and dismisses it as bytes are copied.
 */
package com.velvonor.lib.appinfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.ads.gm0;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.material.tabs.TabLayout;
import com.velvonor.cleaner.R;

import analyzer.AppInfoPagerAdapter;
import analyzer.IconSaveCallback;
import analyzer.NativeAdCallback;
import app.analyzer2.ThemeColorHelper;
import app.dialog.DialogClickListener;
import app.filedetail.DialogShowListener;
import app.measurement.CrashReportTask;
import app.ui.AlertDialogHolder;
import app.ui.BaseActivity;
import app.util3.CommonUtils;

import appinfo.AppInfoSection;

import adconfig.AdUnits;

import reports.ReportHolder;

import core.AppContext;

import pro.ProManager;

import nativead.StringFormatter;

import app.runnables.DispatchRunnable;

import theme.ColorStateListHelper;

import launcher.AppLauncher;

import ads.AdView;

public class AppInfoActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Captured once, when the instance is built, from AppContext.themeHolder.helper by the
     * initializer block below.
     */
    public final ThemeColorHelper themeHelper;
    public AppInfoSection appInfo;
    /**
     * The "index" extra from start(), or -1 when the intent has none.
     */
    public int index;
    public AppInfoPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    /**
     * Destroyed in onDestroy when non-null; nothing in this class assigns it.
     */
    public AdView disposable;
    public ReportHolder prefs;
    /**
     * Created in onCreate only after the installed check passes, and shared by the share, export
     * and save-icon actions.
     */
    public CrashReportTask fileHelper;

    {
        themeHelper = AppContext.themeHolder.helper;
    }

    /**
     * The extras "pkg" and "index" written here are the ones onCreate reads, so the keys must stay
     * in step.
     */
    public static void start(Context context, String id, int index) {
        Intent starter = new Intent(context, AppInfoActivity.class);
        starter.putExtra("pkg", id);
        starter.putExtra("index", index);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        AppContext.themeHolder.getClass();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppContext.themeHolder.getClass();
        // setTheme comes before super.onCreate so the theme is in place before any view is
        // inflated.
        setTheme(R.style.AppTheme_AppInfo);
        super.onCreate(savedInstanceState);
        ColorStateListHelper.applyTheme(this, AppContext.themeHolder.helper);

        String pkgName = getIntent().getStringExtra("pkg");

        // A package removed between launch and creation ends here, before fileHelper or any view
        // exists.
        if (!CommonUtils.isAppInstalled(this, pkgName)) {
            Toast.makeText(this, R.string.appi_activity_not_found, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        fileHelper = new CrashReportTask(this, this);
        index = getIntent().getIntExtra("index", -1);
        setContentView(R.layout.appi_app_info_page);

        final p3_2 actionBar = getAppActionBar();
        if (actionBar != null) {
            actionBar.o(0.0F);
            actionBar.n(true);
        }

        // The package is loaded on a new thread that onCreate does not wait for, so appInfo may
        // still be null when the menu is first used.
        new Thread(new DispatchRunnable(11, this, pkgName)).start();

        viewPager = findViewById(R.id.view_pager);
        ThemeColorHelper handler = themeHelper;
        int tint = handler.getPrimaryColor(viewPager.getContext());
        // Tints the pager's overscroll edges with the primary color, passing ViewPager.class and
        // the names of its mLeftEdge and mRightEdge fields.
        ColorStateListHelper.tintEdgeEffects(viewPager, ViewPager.class, tint, new String[]{"mLeftEdge", "mRightEdge"});
        pagerAdapter = new AppInfoPagerAdapter(this, this.getSupportFragmentManager());

        ProgressBar loading = findViewById(R.id.progressBar);
        ColorStateListHelper.tintProgressBar(loading, handler);

        TabLayout tabs = findViewById(R.id.tabs);
        ThemeColorHelper themeHandler = AppContext.themeHolder.helper;
        tabs.setBackgroundColor(themeHandler.getPrimaryColor(this));
        tabs.setSelectedTabIndicatorColor(themeHandler.getAccentColor(this));
        // Unselected tabs get white at alpha 0x88 (about 53 percent opaque); the selected tab gets
        // -1, which is opaque white 0xFFFFFFFF.
        tabs.setTabTextColors(0x88ffffff, -1);
        // With false as the second argument, the tabs do not refresh on their own when the
        // adapter's data changes later.
        tabs.setupWithViewPager(viewPager, false);
        AppContext.themeHolder.getClass();
        if (ProManager.INSTANCE.isPro()) {
            hideAds();
        } else {
            ViewGroup adContainer = findViewById(R.id.ad_container);
            AppContext.themeHolder.getClass();
            adContainer.removeAllViews();
            // The placeholder layout fills the slot until the native ad arrives, and
            // NativeAdCallback receives the same container to put the ad into.
            LayoutInflater.from(adContainer.getContext()).inflate(R.layout.ad_native_placeholder_noimg, adContainer);
            adContainer.setVisibility(View.VISIBLE);
            AppContext.themeHolder.getClass();
            StringFormatter.loadNativeAd(this, AdUnits.appInfo, new NativeAdCallback(this, adContainer));
        }
        AppContext.themeHolder.getClass();
    }

    /**
     * Besides emptying and hiding the ad slot, this also hides the shadow drawn above it, so no
     * gap or line is left behind.
     */
    public void hideAds() {
        final ViewGroup adContainer = findViewById(R.id.ad_container);
        adContainer.setVisibility(View.GONE);
        adContainer.removeAllViews();
        findViewById(R.id.top_shadow).setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 1 to 7 match the branches in onOptionsItemSelected; each id is also its order
        // in the menu.
        menu.add(0, 1, 1, R.string.appi_view_in_sys_settings).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(0, 2, 2, R.string.appi_share_apk).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(0, 3, 3, R.string.appi_export_apk).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(0, 4, 4, R.string.appi_view_manifest).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(0, 5, 5, R.string.appi_save_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(0, 6, 6, R.string.appi_show_in_gp).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        AppContext.themeHolder.getClass();
        menu.add(0, 7, 7, R.string.appi_uninstall).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        super.onCreateOptionsMenu(menu);
        // Returns true whatever super returns, so the menu is always shown.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) disposable.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        // Every item other than home passes this check, including ids this class does not handle,
        // so even those close the activity while appInfo is null.
        if (appInfo == null || !CommonUtils.isAppInstalled(this, appInfo.packageName)) {
            Toast.makeText(this, R.string.appi_failed, Toast.LENGTH_SHORT).show();
            finish();
            return true;
        }
        if (id == 1) {
            String pkgName = appInfo.packageName;
            CommonUtils.openAppDetails(this, pkgName, true);

        } else if (id == 2) {
            CrashReportTask.shareApk(this, appInfo.minSdk);

        } else if (id == 3) {
            // The starting message is "0/" followed by appInfo.activityClass; ExportCallback
            // replaces it with "saved/total" sizes once progress arrives.
            String message = "0/" + appInfo.activityClass;
            ExportProgressDialog exportDialog = ExportProgressDialog.showDialog(getSupportFragmentManager(), message);
            // With package com.example.app and lastUpdated 123, the name is
            // "apk_com.example.app_123.apk"; the manifest and icon names on later branches follow
            // the same pattern.
            String filename = "apk_" + appInfo.packageName + "_" + appInfo.lastUpdated + ".apk";
            fileHelper.launchForResult(appInfo.minSdk, filename, new ExportCallback(this, exportDialog, filename));

        } else if (id == 4) {
            String pkg = appInfo.packageName;
            String fileName = "manifest_" + pkg + "_" + appInfo.lastUpdated + ".xml";
            Intent manifest = new Intent(this, ManifestActivity.class);
            manifest.putExtra("pkg", pkg);
            manifest.putExtra("fileName", fileName);
            startActivity(manifest);

        } else if (id == 5) {
            Drawable icon = appInfo.icon;
            // When there is no icon, only a toast is shown and the activity stays open, unlike the
            // check above.
            if (icon == null) {
                Toast.makeText(this, R.string.appi_failed, Toast.LENGTH_SHORT).show();
            } else {
                String fileName = "icon_" + appInfo.packageName + "_" + appInfo.lastUpdated + ".png";
                fileHelper.launchWithIcon(icon, fileName, new IconSaveCallback(this, fileName));
            }
        } else if (id == 6) {
            String pkgName = appInfo.packageName;
            AppLauncher.openInPlayStore(this, pkgName, "");
        } else if (id == 7) {
            String mPkgName = appInfo.packageName;
            CommonUtils.uninstallApp(this, mPkgName);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * A dialog that cannot be cancelled and shows export progress; progressText is kept across
     * recreation through the saved state, and cancelled is read by ExportCallback.stop().
     */
    public static class ExportProgressDialog extends DialogFragment {
        public static final int STATE = 0;
        public String progressText;
        public boolean cancelled = false;

        public static ExportProgressDialog showDialog(FragmentManager fm, String message) {
            ExportProgressDialog frag = new ExportProgressDialog();
            Bundle args = new Bundle();
            args.putString("progress", message);
            frag.setArguments(args);
            // show() commits the fragment transaction without running it at once, so getDialog()
            // is usually still null here; setCancelable(false) on the fragment covers the dialog
            // that is built later.
            frag.show(fm, frag.toString());
            frag.setCancelable(false);
            final Dialog dialog = frag.getDialog();
            if (dialog != null) {
                dialog.setCancelable(false);
            }
            return frag;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Saves the latest text, which ExportCallback writes into progressText, not the
            // starting argument.
            outState.putString("progress", progressText);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Bundle bundle = getArguments();
            if (bundle != null) {
                progressText = bundle.getString("progress");
            }
            // A non-empty saved text replaces the argument, so a recreated dialog shows the last
            // progress rather than the "0/..." message it started with.
            if (savedInstanceState != null) {
                String text = savedInstanceState.getString("progress");
                if (!TextUtils.isEmpty(text))
                    progressText = text;
            }
            gm0 builder = new gm0(requireContext());
            builder.x(R.string.appi_exporting_apk_file);
            builder.u(progressText);
            builder.v(R.string.appi_stop, new DialogClickListener(this, 9));
            builder.s();
            AlertDialogHolder dialog = builder.p();
            dialog.setOnShowListener(new DialogShowListener(dialog, 6));
            return dialog;
        }

        public static final int DEFAULT_VALUE = 0;
    }
}
