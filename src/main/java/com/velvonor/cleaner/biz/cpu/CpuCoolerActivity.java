/*
 * Runs the CPU cooling screen. It picks a native and an interstitial ad unit, obtains a
 * CpuCoolerViewModel, and drives the screen from that model's state LiveData. Each state ordinal
 * selects one step: show the cooler fragment, start the model, switch the fragment to its cooling
 * animation with progress and background-colour animations, finish the boost, or show the result
 * fragment. The cooling step relies on currentFragment having been set by the earlier show step.
 */
package com.velvonor.cleaner.biz.cpu;

import ae.j_2;
import ae.u_2;

import app.ads.base.AdUnitInfo;
import ads.AdView;

import adconfig.AdUnits;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.r0_2;

import com.airbnb.lottie.LottieAnimationView;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.boost.BoostActivity;

import cooler.CoolerFactoryProducer;
import cooler.CoolerResultFragment;
import cooler.CoolerStoreProducer;
import cooler.CoolingObserver;
import cooler.CpuCoolerFragment;
import cooler.CpuCoolerViewModel;
import cooler.LottieUpdateListener;

import f8.u0_2;

import java.util.Objects;

import app.cleaner.ui.CallbackObserver;

import observers.FunctionObserver;

import pages.BoostFragment;
import pages.ColorUpdateListener;

import sdk.SDKInitUtils;

import states.BoostState;

import i8.f_2;

import viewmodel.BoostViewModel;

import zd.l_2;

public final class CpuCoolerActivity extends BoostActivity {

    public final AdUnitInfo interstitialAd;
    public final AdUnitInfo nativeAd;

    public CpuCoolerActivity() {
        super();

        // useCustomAds() picks key-based units when true and AdMob units from string resources
        // otherwise. Both fields are final, so the choice is made once per activity instance.
        nativeAd = SDKInitUtils.useCustomAds() ?
                AdUnits.nativeByKey("NativeCooler") :
                AdUnits.admobNative(R.string.admob_native_cooler_result);
        interstitialAd = SDKInitUtils.useCustomAds() ?
                AdUnits.interstitialByKey("InterCooler") :
                AdUnits.admobInterstitial(R.string.admob_insert_cooler);
    }

    @Override
    public final AdUnitInfo getInterstitialAd() {
        return interstitialAd;
    }

    @Override
    public final AdUnitInfo getNativeAd() {
        return nativeAd;
    }

    public static final int DEFAULT_INDEX = 0;
    /**
     * The holder gets the view model class plus providers for this activity's ViewModelStore and
     * default factory. Each a() call below casts its result to CpuCoolerViewModel.
     */
    public final r0_2 viewModel = new r0_2(u_2.a(CpuCoolerViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactory(this));

    @Override
    public final BoostViewModel getCoolerViewModel()  {
        return ((CpuCoolerViewModel) viewModel.a());
    }

    @Override
    public final void observeCoolingState()  {
        LiveData coolingState = ((CpuCoolerViewModel) viewModel.a()).state;
        // A null state is ignored, and the switch has no default, so ordinal 0 and any ordinal
        // above 5 do nothing.
        final class CoolingStateObserver extends j_2 implements l_2 {
            CoolingStateObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object value)  {
                BoostState state = (BoostState) value;
                if (state != null) {
                    switch(state.ordinal()) {
                        case 1:
                            // The new fragment is kept in currentFragment before it is shown, so
                            // the cooling case can find it and cast it.
                            CpuCoolerActivity.this.currentFragment = new CpuCoolerFragment();
                            CpuCoolerActivity coolerActivity = CpuCoolerActivity.this;
                            BoostFragment created = coolerActivity.currentFragment;
                            coolerActivity.showFragment(Objects.requireNonNull(created));
                            break;
                        case 2:
                            ((CpuCoolerViewModel) CpuCoolerActivity.this.viewModel.a()).start();
                            break;
                        case 3:
                            CpuCoolerActivity activity = CpuCoolerActivity.this;
                            BoostFragment current = activity.currentFragment;
                            // If no fragment has been shown yet, the whole cooling setup,
                            // including the ad, is skipped. The cast assumes case 1 stored a
                            // CpuCoolerFragment.
                            if (current != null) {
                                CpuCoolerFragment fragment = (CpuCoolerFragment) current;
                                fragment.getLottieView().c();
                                fragment.getLottieView().clearAnimation();
                                // The Lottie view is switched from its current animation to the
                                // cleaning asset, and the title changes to the cooling text.
                                fragment.getLottieView().setAnimation("lottie/anim_cpu_cooler_clean.json");
                                fragment.getTitleView().setText(R.string.string_cooling);

                                CpuCoolerViewModel coolerViewModel = (CpuCoolerViewModel) u0_2.j(fragment, u_2.a(CpuCoolerViewModel.class), new CoolerStoreProducer(fragment), new CoolerFactoryProducer(fragment)).a();

                                LiveData progress = coolerViewModel.progress;
                                androidx.lifecycle.u_2 lifecycleOwner = fragment.getViewLifecycleOwner();
                                CoolingObserver observer = new CoolingObserver(coolerViewModel, fragment);

                                // Progress is tied to the fragment's view lifecycle, not to the
                                // activity.
                                progress.e(lifecycleOwner, new CallbackObserver(observer, 1));

                                // 1 is the RESTART repeat mode, so each loop of the cleaning
                                // animation starts from its first frame.
                                fragment.getLottieView().setRepeatMode(1);
                                LottieAnimationView lottieView = fragment.getLottieView();
                                LottieUpdateListener updateListener = new LottieUpdateListener(fragment);
                                lottieView.addAnimatorUpdateListener(updateListener);
                                fragment.getLottieView().playAnimation();

                                ValueAnimator animatorA = new ValueAnimator();
                                String startColor = f_2.r() ? "#310A09" : "#FFE5E4";
                                int colorA = Color.parseColor(startColor);
                                String endColor = f_2.r() ? "#001C2C" : "#D4EFFE";
                                int colorB = Color.parseColor(endColor);
                                // ArgbEvaluator blends each colour channel from colorA to colorB.
                                // ColorUpdateListener receives every intermediate value.
                                animatorA.setIntValues(new int[]{colorA, colorB});
                                animatorA.setEvaluator(new ArgbEvaluator());
                                animatorA.addUpdateListener(new ColorUpdateListener(fragment, 1));
                                CardView cardbg = fragment.animContainer;

                                // The card takes the start colour at once, so that colour shows
                                // during the 1000 ms delay before the 2000 ms fade.
                                cardbg.setCardBackgroundColor(colorA);
                                animatorA.setDuration(2000L);
                                animatorA.setStartDelay(1000L);
                                animatorA.start();

                                // If no native ad has loaded yet, no ad view is shown.
                                AdView ad = activity.loadedNativeAd;
                                if (ad != null) {
                                    View adView = ad.adView();
                                    current.showAdView(adView);
                                }
                            }
                            break;
                        case 4:
                            CpuCoolerActivity.this.onBoostFinished();
                            break;
                        case 5:
                            // The result fragment is shown without being stored in
                            // currentFragment.
                            CpuCoolerActivity.this.showFragment(new CoolerResultFragment());
                    }
                }

                return pd.g_2.a;
            }
        }

        CoolingStateObserver pattern = new CoolingStateObserver();
        // The activity is the lifecycle owner, so state changes reach this observer only while the
        // activity's lifecycle allows it.
        coolingState.e(this, new FunctionObserver(pattern, 1));
    }
}
