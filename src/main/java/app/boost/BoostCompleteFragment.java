/*
 * Shows the end screen of a boost: a completion animation that plays once, the number of apps from
 * the BoostWorker result that now report as stopped, and a list of follow-up cards. The cards are
 * fixed when the fragment is constructed and returned by getItems. playCompleteAnimation sets
 * boostRunning on the BoostWorker, and onViewCreated checks that flag, so a view rebuilt after the
 * animation has run goes straight to showCompletedState.
 */
package app.boost;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.m1_2;
import androidx.lifecycle.c1_2;

import app.clean.anim.CleanAnimFragment;
import app.clean.anim.CleanedTipItem;
import app.info.AppInfo;
import app.packages.CleanerDatabaseHolder;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;
import pro.ProManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import od.q_2;

public final class BoostCompleteFragment extends CleanAnimFragment {
    /**
     * Order is kept as added: the container and pro cards come first and only for users who are
     * not pro, the rate card is left out once rating was clicked, and fileAnalyzer is always last.
     */
    public final ArrayList cards;
    public final c1_2 viewModel = i8.f_2.l(this, q_2.a(BoostWorker.class), new m1_2(this, 3), new m1_2(this, 4));

    public BoostCompleteFragment() {
        ArrayList arrayList = new ArrayList();
        if (!ProManager.instance.isPro()) {
            arrayList.add(CleanedTipItem.containerItem);
            arrayList.add(CleanedTipItem.pro);
        }
        arrayList.add(CleanedTipItem.deviceInfo);
        arrayList.add(CleanedTipItem.widgets);
        arrayList.add(CleanedTipItem.junkClean);
        if (!CleanerPref.INSTANCE.getRateClicked()) {
            arrayList.add(CleanedTipItem.rateItem);
        }
        arrayList.add(CleanedTipItem.fileAnalyzer);
        this.cards = arrayList;
    }

    @Override // app.clean.anim.CleanAnimFragment
    public ArrayList getItems() {
        return this.cards;
    }

    @Override // app.clean.anim.CleanAnimFragment
    public String getAnimationAsset() {
        return "lottie/complete_green.json";
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        i8.f_2.i(view, "view");
        super.onViewCreated(view, bundle);
        // A repeat count of 0 plays the completion animation once instead of looping.
        getLottieAnimationView().setRepeatMode(1);
        getLottieAnimationView().setRepeatCount(0);
        getCleaningStatusView().setText(R.string.complete);
        View headDesc = this.headDescView;
        if (headDesc == null) {
            i8.f_2.C("tvHeadDesc");
            throw null;
        }
        headDesc.setVisibility(0);
        TextView textView = this.headDescView;
        if (textView == null) {
            i8.f_2.C("tvHeadDesc");
            throw null;
        }
        Object[] args = new Object[1];
        c1_2 viewModelLazy = this.viewModel;
        // A null result counts as zero closed apps; for a result of three apps of which two report
        // as stopped, the text is filled with n = 2.
        List list = (List) ((BoostWorker) viewModelLazy.a()).result.d();
        int closedCount = 0;
        if (list != null) {
            Iterable<AppInfo> iterable = list;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                for (AppInfo appInfo : iterable) {
                    // The negative check only trips if the int count wraps past Integer.MAX_VALUE.
                    if (CleanerDatabaseHolder.isAppStopped(appInfo.pkgName) && ++closedCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
        }
        args[0] = Integer.valueOf(closedCount);
        textView.setText(getString(R.string.you_closed_n_apps, args));
        if (((BoostWorker) viewModelLazy.a()).boostRunning) {
            showCompletedState();
        }
    }

    @Override // app.clean.anim.CleanAnimFragment
    public void playCompleteAnimation(Runnable runnable) {
        super.playCompleteAnimation(runnable);
        ((BoostWorker) this.viewModel.a()).boostRunning = true;
    }
}
