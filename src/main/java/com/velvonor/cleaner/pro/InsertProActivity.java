/*
 * Prompts the user to buy the pro upgrade and closes itself once pro is active. onCreate finishes
 * at once if the user is already pro; otherwise it counts the showing, logs an analytics event and
 * registers with ProManager, and onDestroy unregisters. When onProStateChanged reports pro, the
 * screen opens ProActivity and finishes. setupListeners queries the "cleaner_pro" product.
 * initData wires click handlers, sets the status bar icon contrast from the night mode and builds
 * a notice with a tappable span. initData uses btnBuy, so initViews must run before it.
 */
package com.velvonor.cleaner.pro;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;

import pro.InsertProClickListener;
import pro.ProManager;
import pro.ProStateListener;
import pro.PurchaseUiCallback;
import pro.SupportLinkSpan;

import billing.Sku;

import app.cleaner.ui.BaseActivity;

import androidx.appcompat.app.AppCompatDelegate;

import insets.InsetsControllerImpl;

import core.AppContext;

import insets.InsetsControllerApi23;
import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerApi20;

import app.util2.Utils;
import app.util.AppUtils;
import compat.ContextColors;
import text.StringUtils;

public final class InsertProActivity extends BaseActivity implements ProStateListener {
    public static final int DEFAULT_VALUE = 0;

    public TextView btnBuy;
    public Sku purchaseHelper;
    public ProgressBar progressBar;
    public TextView tvPrice;

    @Override
    public final void onProStateChanged(boolean isPro) {
        // Callbacks that arrive while the activity is finishing or destroyed are dropped, so no
        // activity is started from a dead screen.
        if (AppContext.isFinishingOrDestroyed(this)) return;
        if (isPro) {
            Intent intent = new Intent(this, ProActivity.class);
            // The "insertProSuc" extra tells ProActivity that it was opened after a purchase made
            // on this screen.
            intent.putExtra("source", "insertProSuc");
            startActivity(intent);
            // Finishing removes this prompt from the back stack, so going back from ProActivity
            // does not return to it.
            finish();
        }
    }

    // Back navigation is disabled on this screen.
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ProManager proManager = ProManager.instance;
        // Users who are already pro never see the prompt, and the show count and analytics event
        // are skipped for them.
        if (proManager.isPro()) {
            finish();
        } else {
            CleanerPref.INSTANCE.countTodayInsertProShow();
            Utils.logAnalyticsBundle(null, "proinsert_show");
            proManager.addListener(this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering stops pro state changes from reaching this activity after it is destroyed.
        ProManager.instance.removeListener(this);
    }

    @Override
    public final void initViews() {
        View view = findViewById(R.id.progressBar);
        this.progressBar = (ProgressBar) view;
        View priceView = findViewById(R.id.freetry_price);
        this.tvPrice = (TextView) priceView;
        View buyView = findViewById(R.id.btn_freetry);
        this.btnBuy = (TextView) buyView;
    }

    @Override
    public final boolean useColorToolbar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pro_insert;
    }

    @Override
    public final void setupListeners() {
        // Product details for the single id are requested here, and the result is handed to
        // PurchaseUiCallback, which is built around this activity.
        ProManager.instance.querySkus(1, Utils.listOf("cleaner_pro"), new PurchaseUiCallback(this, 0));
    }

    @Override
    public final void initData() {
        AppUtils.applyStatusBarColor(this, 0);
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.app_name) + "  Pro");

        // Each InsertProClickListener gets this activity and a different index: 0 close, 1 more
        // plans, 2 buy, 3 restore, 4 privacy policy, 5 terms of service.
        findViewById(R.id.btn_close).setOnClickListener(new InsertProClickListener(this, 0));
        ((TextView) findViewById(R.id.more_plan)).setOnClickListener(new InsertProClickListener(this, 1));
        TextView textView = this.btnBuy;
        textView.setOnClickListener(new InsertProClickListener(this, 2));
        ((TextView) findViewById(R.id.restore)).setOnClickListener(new InsertProClickListener(this, 3));

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        InsetsControllerImpl insetsControllerCompat;
        // Picks the insets controller by API level: 30 and up, 26 to 29, 23 to 25, or below 23.
        if (Build.VERSION.SDK_INT >= 30) {
            insetsControllerCompat = new InsetsControllerApi30(window);
        } else if (Build.VERSION.SDK_INT >= 26) {
            insetsControllerCompat = new InsetsControllerApi26(window, decorView);
        } else if (Build.VERSION.SDK_INT < 23) {
            insetsControllerCompat = new InsetsControllerApi20(window, decorView);
        } else {
            insetsControllerCompat = new InsetsControllerApi23(window, decorView);
        }

        // Night mode: 1 = off, 2 = on, 3 = this activity's UI mode, otherwise the system UI mode.
        int nightMode = AppCompatDelegate.getDefaultNightMode();
        boolean isNight = false;

        // For example, mode 3 reads this activity's own configuration, while any other value, such
        // as follow-system, reads the application context's configuration.
        if (nightMode != 1) {
            if (nightMode != 2) {
                if (nightMode != 3) {
                    Context context = CleanerApp.appContext;
                    if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                        isNight = true;
                    }

                } else {
                    isNight = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
                }
            } else {
                isNight = true;
            }
        } else {
            isNight = false;
        }

        // A light status bar uses dark icons, so they are dark in day mode and light in night
        // mode.
        insetsControllerCompat.setLightStatusBars(!isNight);


        TextView subNotice = (TextView) findViewById(R.id.sub_notice);
        String gpHelper = getString(R.string.google_play_helper);
        String summary = getString(R.string.sub_notice_summary, gpHelper);
        // start is the index of the first occurrence of the helper text inside the formatted
        // summary; for example, with helper text 11 characters long found at index 20, end is 31.
        int start = StringUtils.indexOf(summary, gpHelper, 0, false, 6);
        int end = gpHelper.length() + start;
        int linkColor = ContextColors.getColor(this, R.color.link_color);
        SpannableString spannableString = new SpannableString(summary);

        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. All three spans cover the same range, so
        // the helper text is underlined, coloured and tappable together.
        spannableString.setSpan(new UnderlineSpan(), start, end, 17);
        spannableString.setSpan(new ForegroundColorSpan(linkColor), start, end, 17);
        spannableString.setSpan(new SupportLinkSpan(this, 0), start, end, 17);
        subNotice.setText(spannableString);
        // LinkMovementMethod is what lets the clickable span receive taps; without it the text
        // would only be styled.
        subNotice.setMovementMethod(LinkMovementMethod.getInstance());

        TextView privacyPolicy = (TextView) findViewById(R.id.privacy_policy);
        // Flag 8 is Paint.UNDERLINE_TEXT_FLAG, and it is ORed in so the flags already set on the
        // paint are kept.
        privacyPolicy.getPaint().setFlags(privacyPolicy.getPaintFlags() | 8);
        privacyPolicy.setOnClickListener(new InsertProClickListener(this, 4));
        TextView termOfService = (TextView) findViewById(R.id.term_of_service);
        termOfService.getPaint().setFlags(termOfService.getPaintFlags() | 8);
        termOfService.setOnClickListener(new InsertProClickListener(this, 5));
    }
}
