/*
 * Shows a package's manifest in a WebView and can save it to a file. onCreate needs a non-empty
 * "pkg" extra, uses a WebView as the whole content view, lays a centered ProgressBar over it, and
 * starts a ManifestLoader on a new thread. The Save item appears only when the "fileName" extra is
 * non-empty, and it does nothing until manifestText holds text. Saving stores a new object built
 * from the text and a ManifestCallback in saveHelper.tertiary, then launches saveHelper.secondary
 * with fileName.
 */
package com.velvonor.lib.appinfo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.applovin.exoplayer2.dispatch.u_2;
import com.bumptech.glide.c_2;
import com.velvonor.cleaner.R;

import analyzer.ManifestCallback;
import analyzer.ManifestLoader;
import app.measurement.CrashReportTask;
import app.ui.BaseActivity;

import core.AppContext;

import theme.ColorStateListHelper;

public class ManifestActivity extends BaseActivity {
    public String fileName;
    public WebView webView;
    public CrashReportTask saveHelper;
    public ProgressBar progressBar;
    public String manifestText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppContext.themeHolder.getClass();
        setTheme(R.style.AppTheme_AppInfo);
        super.onCreate(savedInstanceState);
        ColorStateListHelper.applyTheme(this, AppContext.themeHolder.helper);
        String pkgName = getIntent().getStringExtra("pkg");
        fileName = getIntent().getStringExtra("fileName");
        // Only the package is required; a missing fileName just leaves the Save item out of the
        // menu.
        if (TextUtils.isEmpty(pkgName)) {
            finish();
            return;
        }
        saveHelper = new CrashReportTask(this, this);
        getAppActionBar().n(true);
        // Creating a WebView can throw when the system WebView is not available; the activity then
        // closes instead of crashing.
        try {
            webView = new WebView(this);
            setContentView(webView);
            int color = c_2.l(android.R.attr.colorBackground, this);
            webView.setBackgroundColor(color);
        } catch (Exception e) {
            finish();
            return;
        }
        progressBar = new ProgressBar(this);
        ColorStateListHelper.tintProgressBar(progressBar, AppContext.themeHolder.helper);
        // addContentView puts the progress bar on top of the WebView; -2 is WRAP_CONTENT for both
        // sizes, and Gravity.CENTER centers it.
        this.addContentView(progressBar, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

        Thread t = new Thread(new ManifestLoader(this, pkgName, 0));
        t.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!TextUtils.isEmpty(fileName)) {
            menu.add(0, 1, 0, R.string.appi_save)
                    .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView stays null when onCreate returned early, hence the check.
        if (webView != null)
            webView.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        if (id == 1) {
            // With no text yet, the item is consumed but does nothing.
            if (manifestText != null && !manifestText.isEmpty()) {
                CrashReportTask helper = saveHelper;
                ManifestCallback callback = new ManifestCallback(this);
                helper.getClass();
                // tertiary is replaced on every save, so each launch uses the text as it is at
                // that moment.
                helper.tertiary = new u_2(helper, manifestText, callback, 12);
                try {
                    ((ActivityResultLauncher) helper.secondary).launch(fileName);
                } catch (ActivityNotFoundException e) {
                    // ActivityNotFoundException means no app can handle the launch, so a failure
                    // toast is shown instead.
                    Toast.makeText((Context) helper.primary, R.string.appi_failed, Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public static final int DEFAULT_VALUE = 0;
}
