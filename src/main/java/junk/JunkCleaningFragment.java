/*
 * Shows the animated result screen after a junk clean. The constructor fixes the list of follow-up
 * tip cards, and onViewCreated connects the Lottie view to the CleanerViewModel status and sets
 * the summary text. finishAnimation can be called before the view exists; in that case it only
 * raises pendingStart, and onViewCreated replays the finish once the view is built.
 */
package junk;

import android.os.Bundle;
import android.view.View;

import androidx.activity.b_2;
import androidx.fragment.app.m1_2;

import app.refresh.CompleteFragment;
import app.clean.anim.CleanedTipItem;
import app.cleaner.ui.CallbackObserver;
import app.random.RandomSource;
import callbacks.FragmentCallback;
import app.util3.f_2;
import od.q_2;
import pro.ProManager;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;

import java.util.ArrayList;

public final class JunkCleaningFragment extends CompleteFragment {

    /**
     * Set only by finishAnimation when there is no view yet, and cleared in onViewCreated before
     * the replay so that the deferred finish runs once.
     */
    public boolean pendingStart;

    public final ArrayList items;

    /**
     * Tips are chosen once, at construction, from the current pro and rating state; later changes
     * do not rebuild the list. A pro user who has already rated gets fileAnalyzer and boost, plus
     * deviceInfo only when the random coin flip comes up true.
     */
    public JunkCleaningFragment() {
        ArrayList arrayList = new ArrayList<>();
        if (!ProManager.instance.isPro()) {
            arrayList.add(CleanedTipItem.containerItem);
            arrayList.add(CleanedTipItem.pro);
        }
        arrayList.add(CleanedTipItem.fileAnalyzer);
        arrayList.add(CleanedTipItem.boost);
        if (!CleanerPref.INSTANCE.getRateClicked()) {
            arrayList.add(CleanedTipItem.rateItem);
        }
        if (!ProManager.instance.isPro() || RandomSource.serialRandom.nextBoolean2()) {
            arrayList.add(CleanedTipItem.deviceInfo);
        }
        items = arrayList;
    }

    @Override
    public final ArrayList getItems() {
        return items;
    }

    @Override
    public final String getAnimationAsset() {
        return "lottie/junk_cleaning.json";
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 1 = restart the animation from the beginning on each repeat
        getLottieAnimationView().setRepeatMode(1);

        CleanerViewModel batteryInfoViewModel = (CleanerViewModel) f_2.l(this, q_2.a(CleanerViewModel.class), new m1_2(this, 9), new m1_2(this, 10)).a();
        batteryInfoViewModel.getStatus().e(getViewLifecycleOwner(),
                new CallbackObserver(7, new FragmentCallback(1, this, batteryInfoViewModel)));

        if (pendingStart) {
            pendingStart = false;
            finishAnimation();
        }
        getCleaningSummaryView().setText(R.string.cleaning_your_phone);
        getLottieAnimationView().post(new b_2(this, 16));
    }

    @Override
    public final void finishAnimation() {
        if (getView() == null) {
            pendingStart = true;
            return;
        }
        super.finishAnimation();
    }
}
