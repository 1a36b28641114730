/*
 * Screen that runs an app analysis and lists the results in a RecyclerView, with a spinner that
 * picks the analysis type. onCreate applies the theme, wires up and tints the views, then calls
 * loadData, which starts an AnalyzeTask on a new thread and disables the spinner while isAnalyzing
 * is set. The starting type comes from the launching intent's "type" extra. Back closes any view
 * shown in detailsContainer before it leaves the screen, and a native ad is requested only for
 * users who are not pro.
 */
package com.velvonor.module.app_analyzer.ui;

import pro.ProManager;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.p1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.analyzer.AdLoader;
import nativead.NativeAdListener;

import com.google.android.gms.internal.measurement.p3_2;
import com.velvonor.cleaner.R;

import app.util2.Utils;

import app.ui.BaseActivity;

import app.analyzer2.ThemeColorHelper;

import app.measurement.AnalyzeResultTask;

import launcher.AppLauncher;

import app.home.MultiTypeAdapter;

import ads.AdView;

import app.analyzer.AnalyzeTask;

import theme.ColorStateListHelper;

import nativead.StringFormatter;

import adconfig.AdUnits;

public class AppsAnalyzeActivity extends BaseActivity {

    public static final int TYPE_NONE = 0;

    public final AppsAnalyzeActivity activity = this;

    public FrameLayout detailsContainer;
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    public Spinner typeSpinner;
    public TextView progressText;
    public View loadingContainer;

    public AnalyzeResultTask helper;

    public AdView adView;

    public AdLoader adHolder;

    public int analyzeType = 2;
    public final int sortMode = 1;
    public final ThemeColorHelper colorScheme = Utils.theme.colorScheme;
    public boolean isAnalyzing = false;

    @Override
    public final void onBackPressed() {
        // Any child in the details container counts as an open detail view, so back clears it and
        // stays on this screen.
        if (detailsContainer.getChildCount() != 0) {
            detailsContainer.removeAllViews();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate so that the views inflated afterwards pick
        // it up.
        setTheme(R.style.AppTheme_AppAnalyzer);
        super.onCreate(savedInstanceState);
        ColorStateListHelper.tintActivity(activity, Utils.theme.colorScheme);
        p3_2 actionBar = getCompatActionBar();
        if (actionBar != null) {
            actionBar.n(true);
        }

        setContentView(R.layout.appa_activity_apps_analyze);

        detailsContainer = findViewById(R.id.details_container);

        // This falls back to the field's initial value 2 when the intent has no "type" extra, and
        // the same value becomes the spinner position, so it must be a valid item index.
        analyzeType = getIntent().getIntExtra("type", analyzeType);
        typeSpinner = findViewById(R.id.spinner);
        typeSpinner.setSelection(analyzeType);
        typeSpinner.setOnItemSelectedListener(new p1_2(activity, 3));

        progressText = findViewById(R.id.tv_progress);
        progressText.setTextColor(colorScheme.getAccentColor(activity));

        loadingContainer = findViewById(R.id.loading_container);

        ProgressBar progressBar = findViewById(R.id.progressBar);
        ColorStateListHelper.tintProgressBar(progressBar, colorScheme);

        recyclerView = findViewById(R.id.recycler_view);
        ColorStateListHelper.tintRecyclerView(recyclerView, colorScheme);
        adapter = new MultiTypeAdapter(activity);
        recyclerView.setAdapter(adapter);

        // This call must come after typeSpinner is assigned, because loadData disables it.
        loadData();

        // The ad unit comes from the "NativeAppAna" key when AppLauncher.isAdEnabled() is true,
        // and otherwise from a string resource.
        if (!ProManager.instance.isPro()) {
            StringFormatter.load(
                    activity,
                    AppLauncher.isAdEnabled() ?
                            AdUnits.nativeByKey("NativeAppAna")
                            : AdUnits.admobNative(R.string.admob_native_app_analyze),
                    new NativeAdListener(activity, Utils.theme)
            );
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // adView is never assigned in this class, so it can still be null here.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up button enabled in onCreate acts like back, so it also closes an open detail view
        // first.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Starts the analysis on a worker thread unless one is already running.
    public final void loadData() {
        // A second call while an analysis runs is ignored, so the spinner cannot start threads in
        // parallel.
        if (isAnalyzing) {
            return;
        }
        isAnalyzing = true;
        // The spinner stays locked so the type cannot change during a run.
        typeSpinner.setEnabled(false);

        new Thread(new AnalyzeTask(activity, 4)).start();
    }

}
