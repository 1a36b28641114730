/*
 * Sets up the about screen and routes its taps. initData tints the status bar, the toolbar
 * background and the scroll view's edge effect with the saved primary color, fills the version and
 * app title texts, colors the more-apps heading and makes this activity the click listener of each
 * tappable item. onClick then picks one action by the tapped view's id.
 */
package com.velvonor.cleaner.biz.about;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util.AppUtils;

import com.google.android.gms.internal.ads.gm0;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;
import com.velvonor.cleaner.view.DrawerItemView;

import app.util3.f_2;

import app.cleaner.ui.BaseActivity;

import app.dialog.DialogClickListener;

import core.AppContext;

import graphics.DrawableUtils;

import theme.ColorStateListHelper;

import launcher.AppLauncher;

public final class AboutActivity extends BaseActivity implements View.OnClickListener {
    public static final int UNUSED_ZERO = 0;

    @Override
    public final boolean useColorToolbar() {
        return false;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public final void initData() {
        // Every tint on this screen reads the primary color from this one CleanerPref instance, so
        // status bar, toolbar, edge glow and heading all match.
        CleanerPref pref = CleanerPref.INSTANCE;
        app.util.AppUtils.applyStatusBarColor(this, pref.getColorPrimary());
        View viewFindViewById = findViewById(R.id.toolbar);
        Drawable background = viewFindViewById.getBackground();
        f_2.h(background, "background");
        // tintDrawable is given the toolbar's existing background, so the drawable from the layout
        // is the base for the tint.
        viewFindViewById.setBackground(DrawableUtils.tintDrawable(background, pref.getColorPrimary()));
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        f_2.h(scrollView, "it");
        ColorStateListHelper.setEdgeEffectColor(scrollView, pref.getColorPrimary());
        ((TextView) findViewById(R.id.tv_version)).setText("v1.5.2.2");
        ((DrawerItemView) findViewById(R.id.about_feedback)).setOnClickListener(this);
        ((DrawerItemView) findViewById(R.id.about_market)).setOnClickListener(this);
        ((DrawerItemView) findViewById(R.id.about_update)).setOnClickListener(this);
        View viewFindViewById2 = findViewById(R.id.tv_privacy);
        viewFindViewById2.setOnClickListener(this);
        View viewFindViewById3 = findViewById(R.id.tv_tos);
        viewFindViewById3.setOnClickListener(this);
        ((TextView) findViewById(R.id.app_name)).setText(app.cleaner.misc2.AppUtils.getAppTitle());
        ((TextView) findViewById(R.id.category_more_apps)).setTextColor(pref.getColorPrimary());
        View viewFindViewById4 = findViewById(R.id.back);
        viewFindViewById4.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Integer num;
        // A null view gets a null id, which fails every id test below, so the call does nothing.
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        // The nested tests work as a chain of market, feedback, privacy, terms, update and back;
        // the first matching id runs its action and returns, and an unknown id falls out with no
        // effect.
        if (num == null || num.intValue() != R.id.about_market) {
            if (num == null || num.intValue() != R.id.about_feedback) {
                if (num == null || num.intValue() != R.id.tv_privacy) {
                    if (num == null || num.intValue() != R.id.tv_tos) {
                        if (num == null || num.intValue() != R.id.about_update) {
                            if (num != null && num.intValue() == R.id.back) {
                                finish();
                                return;
                            }
                            return;
                        }
                        DrawableUtils.checkUpdate(true, this);
                        return;
                    }
                    AppContext.openUrl(this, "https://sites.google.com/view/samplegroup-service");
                    return;
                }
                AppContext.openUrl(this, "https://sites.google.com/view/samplegroup-privacy");
                return;
            }
            // Feedback: a gm0 object is fed the string_feedback, send_email_to_us, send_email and
            // cancel resources, with a DialogClickListener for this activity beside send_email and
            // null beside cancel, and then A is called.
            gm0 dialogBuilder = new gm0(this);
            dialogBuilder.x(R.string.string_feedback);
            dialogBuilder.u(getString(R.string.send_email_to_us));
            dialogBuilder.w(R.string.send_email, new DialogClickListener(this, 0));
            dialogBuilder.v(R.string.cancel, null);
            dialogBuilder.A();
            return;
        }
        // Market: the rate flag in CleanerPref is set to true right after openMarket returns.
        AppLauncher.openMarket(this, "com.example.cleaner", "about");
        CleanerPref.INSTANCE.setRateClicked(true);
    }
}
