/*
 * Shows an analysis screen for a package named by the "args_pkg_name" extra. onCreate sets the
 * layout, closes silently on an empty name and with a toast when the package is not installed,
 * then binds the info, permission and ad containers and starts a b_2 task on a new thread. Pro
 * users get the ad card hidden; everyone else gets a placeholder followed by a native ad load. The
 * ad unit comes from the "NativeNewAppAna" key when AppLauncher.isCustomAdEnabled() is true, and
 * from the admob_native_new_app_ana string resource otherwise. The ad view in disposable is
 * destroyed in onDestroy.
 */
package com.velvonor.lib.appinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.b_2;
import androidx.cardview.widget.CardView;

import com.velvonor.cleaner.R;

import app.analyzer2.ThemeHolder;
import adlisteners.NativeAdListener;
import app.ui.BaseActivity;
import app.util3.CommonUtils;

import adconfig.AdUnits;

import core.AppContext;

import pro.ProManager;

import nativead.StringFormatter;

import theme.ColorStateListHelper;

import launcher.AppLauncher;

import app.ads.base.AdUnitInfo;
import ads.AdView;

public class NewInstalledAppAnalyzeActivity extends BaseActivity {
    public String pkgName;
    public ViewGroup infoContainer;
    public CardView adContainer;
    public LinearLayout permissionContainer;
    /**
     * Destroyed in onDestroy when non-null; nothing in this class assigns it.
     */
    public AdView disposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppContext.themeHolder.getClass();
        setTheme(R.style.AppTheme_AppInfo);
        super.onCreate(savedInstanceState);
        ColorStateListHelper.applyTheme(this, AppContext.themeHolder.helper);
        // The layout is set before the extra is checked, so an early finish still has a content
        // view.
        setContentView(R.layout.appi_activity_new_installed_app_analyze);

        pkgName = getIntent().getStringExtra("args_pkg_name");
        // An empty or missing extra finishes with no toast; only a package that is not installed
        // shows one.
        if (TextUtils.isEmpty(pkgName)) {
            finish();
            return;
        }
        if (!CommonUtils.isAppInstalled(this, pkgName)) {
            Toast.makeText(this, R.string.appi_activity_not_found, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // getAppActionBar() can return null, so it is checked before use.
        if (getAppActionBar() != null) {
            getAppActionBar().n(true);
        }

        adContainer = findViewById(R.id.ad_container);
        infoContainer = findViewById(R.id.info_container);
        permissionContainer = findViewById(R.id.permission_content);

        // The thread starts only after all three container fields are assigned.
        new Thread(new b_2(this, 29)).start();

        // load ad
        AppContext.themeHolder.getClass();
        if (ProManager.INSTANCE.isPro()) {
            adContainer.setVisibility(View.GONE);
        } else {
            ThemeHolder th = AppContext.themeHolder;
            CardView adContainer2 = adContainer;
            th.getClass();
            // The card is emptied first so the placeholder is its only child until the ad replaces
            // it.
            adContainer2.removeAllViews();
            LayoutInflater.from(adContainer2.getContext()).inflate(
                    R.layout.ad_native_placeholder, adContainer2);
            adContainer2.setVisibility(View.VISIBLE);
            AppContext.themeHolder.getClass();
            AdUnitInfo adUnitInfo = AdUnits.newAppAnalyze;
            NativeAdListener adloader = new NativeAdListener(this, 2);
            // The choice is made at load time: the key lookup is used when custom ads are enabled,
            // and the string resource otherwise.
            StringFormatter.loadNativeAd(this, AppLauncher.isCustomAdEnabled()
                    ? AdUnits.getAdUnitByKey("NativeNewAppAna")
                    : AdUnits.getAdUnit(R.string.admob_native_new_app_ana), adloader);
        }
        AppContext.themeHolder.getClass();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null)
            disposable.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static final int DEFAULT_VALUE = 0;
}
