/*
 * Shows a card for one app, with the title, package name and formatted size read from the launch
 * extras, and rejects a start that lacks either string. initData fills the card and wires the
 * clear, close and back buttons through ActionClickListener. setupListeners starts the icon and
 * asset loads. The full-screen UninstallCleanView added on top holds the state that back presses
 * and onDestroy check.
 */
package com.velvonor.cleaner.biz.uninstallclean;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.cleaner.ui.BaseActivity;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;

import graphics.DrawableUtils;

import format.FileSizeFormatter;

import app.cleaner.misc2.ThreadUtils;

import app.util.AppUtils;

public class UninstallCleanActivity extends BaseActivity {

    public static final int FLAG_NONE = 0;

    public String title;
    public String packageName;
    public long junkSize;

    public UninstallCleanView cleanView;
    public ImageView appIcon;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_uninstall_clean;
    }

    @Override
    public final boolean shouldSkipSetup() {
        // The background is set before the finishing check, so it applies even when no screen is
        // built.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x88000000));
        // A start that is already finishing (missing extras) still calls through to onCreate, as
        // Android requires, but builds no screen.
        return isFinishing();
    }

    @Override
    public final boolean useColorToolbar() {
        return false;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both rejecting exits call finish() before super.onCreate, so isFinishing() already
        // reports true for shouldSkipSetup.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            super.onCreate(savedInstanceState);
            return;
        }
        title = intent.getStringExtra("title");
        packageName = intent.getStringExtra("pkgName");
        // A missing size extra falls back to com.bumptech.glide.d_2.l(); TextUtils.isEmpty below
        // treats both null and "" as missing.
        junkSize = intent.getLongExtra("size", com.bumptech.glide.d_2.l());
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(packageName)) {
            finish();
            super.onCreate(savedInstanceState);
            return;
        }
        AppUtils.applyStatusBarColor(this, android.graphics.Color.TRANSPARENT);
        getWindow().setNavigationBarColor(android.graphics.Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void setupListeners() {
        // Kind 0 decodes the app icon and kind 1 starts the Lottie loads, both off the main
        // thread.
        ThreadUtils.runInBackground(new BackgroundTask(this, 0));
        ThreadUtils.runInBackground(new BackgroundTask(this, 1));
    }

    @Override
    public final void initData() {
        cleanView = new UninstallCleanView(this);
        addContentView(cleanView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Point realSize = new Point();
        getWindow().getWindowManager().getDefaultDisplay().getRealSize(realSize);
        // Pixel width divided by densityDpi/160 gives dp; e.g. 1080 px at 320 dpi is 540 dp, and
        // 540 minus 56 is 484, so the card is capped at 380 dp. 1440 px at 560 dpi is about 411
        // dp, and 411 minus 56 is 355, so the layout width stays.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Limit the card to 380dp when the screen is wider than that
        if (realSize.x / (dm.densityDpi / 160f) - 56 > 380.0F) {
            View card = findViewById(R.id.card_container);
            ViewGroup.LayoutParams lp = card.getLayoutParams();
            lp.width = AppUtils.dpToPx(380.0F, getResources().getDisplayMetrics());
            card.setLayoutParams(lp);
        }

        ((TextView) findViewById(R.id.app_name)).setText(title);
        ((TextView) findViewById(R.id.app_pkg)).setText(packageName);
        ((TextView) findViewById(R.id.size_value)).setText(FileSizeFormatter.formatSize(junkSize));
        appIcon = (ImageView) findViewById(R.id.app_icon);

        // The clear button's background is tinted with CleanerPref's primary colour.
        View clearBtn = findViewById(R.id.action_clear);
        clearBtn.setOnClickListener(new ActionClickListener(this, 0));
        clearBtn.setBackground(DrawableUtils.tintDrawable(clearBtn.getBackground(), CleanerPref.INSTANCE.getColorPrimary()));
        findViewById(R.id.iv_close).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(new ActionClickListener(this, 2));
    }

    @Override
    public final void onBackPressed() {
        // Back presses are ignored until the overlay sets canFinish.
        if (cleanView.canFinish) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // cleanView stays null when initData never ran, so it is checked before any ad it holds is
        // destroyed.
        if (cleanView != null && cleanView.adHandle != null) {
            cleanView.adHandle.destroy();
        }
    }
}
