/*
 * Full-screen overlay for the cleaning run that stays invisible until the clear button reveals it,
 * and starts an interstitial and a native ad load when it is built. ActionClickListener reads
 * adLoader to pick its timeout and posts timeoutTask. The activity reads canFinish and destroys
 * adHandle. showComplete moves the animation, status text and ad container into their final
 * places.
 */
package com.velvonor.cleaner.biz.uninstallclean;

import adconfig.AdUnits;

import adlisteners.NativeAdListener;

import ads.AdView;
import ads.ResultListener2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.velvonor.cleaner.R;

import core.AppContext;

import launcher.AppLauncher;

import splash.SplashResultListener;

import nativead.StringFormatter;

import app.util.AppUtils;

public final class UninstallCleanView extends FrameLayout {

    public final UninstallCleanActivity activity;

    public LottieAnimationView animationView;
    public TextView statusText;
    public ViewGroup adContainer;
    public AdView adHandle;
    public ResultListener2 adLoader;

    public boolean started = false;
    public boolean canFinish = false;
    public boolean animating;

    public UninstallCleanView(Context context) {
        super(context);
        // Because of the cast, the context must be an UninstallCleanActivity; any other context
        // throws ClassCastException.
        activity = (UninstallCleanActivity) context;

        inflate(getContext(), R.layout.activity_uninstall_clean_anim, this);
        setBackgroundColor(0xbb000000);
        // A clickable view consumes touches, so taps do not reach the card underneath while the
        // overlay is shown.
        setClickable(true);
        setVisibility(INVISIBLE);

        animationView = findViewById(R.id.lottie_animation);
        statusText = findViewById(R.id.tv_status);
        adContainer = findViewById(R.id.ad_container);

        final long startTs = System.currentTimeMillis();
        // Each ad unit comes from a named lookup when AppLauncher.useNamedAdUnits() is true,
        // otherwise from a string resource.
        StringFormatter.load(getContext(), AppLauncher.useNamedAdUnits() ? AdUnits.interstitialByName("InterUninstall") : AdUnits.interstitialFromRes(R.string.admob_insert_uninstall_clean),
                new SplashResultListener(this, startTs, 1));
        StringFormatter.load(getContext(), AppLauncher.useNamedAdUnits() ? AdUnits.nativeByName("NativeUninstall") : AdUnits.nativeFromRes(R.string.admob_native_uninstall_clean),
                new NativeAdListener(this, 1));
    }

    /**
     * Field initializers run before the constructor body, so this task exists before either ad
     * load starts.
     */
    public final androidx.activity.b_2 timeoutTask = new androidx.activity.b_2(this, 23);

    public static void showComplete(UninstallCleanView view) {
        // The animating flag lets this run only once, and nothing moves until canFinish is set or
        // after the activity is destroyed.
        if (view.animating || AppContext.isDestroyed(view.activity) || !view.canFinish) {
            return;
        }
        view.animating = true;

        view.adContainer.setVisibility(VISIBLE);
        view.adContainer.measure(MeasureSpec.makeMeasureSpec(view.adContainer.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        // Over 600 ms the animation rises by half its top offset and the text by 22 dp more; e.g.
        // a top of 400 px at density 3 gives -200 px and -266 px.
        view.animationView.animate().translationY(-view.animationView.getTop() / 2.0F).setDuration(600).start();
        view.statusText.animate().translationY(-view.animationView.getTop() / 2.0F - AppUtils.dpToPxWithResources(view.getResources(), 22.0F)).setDuration(600).start();
        view.adContainer.animate().translationY(-view.adContainer.getHeight() - AppUtils.dpToPx(20.0F, view.getContext().getResources().getDisplayMetrics())).setDuration(600).start();
    }
}
