/*
 * Routes an ad load's results to the screen that the kind names, and keeps at most one live ad per
 * host. onStateChanged takes a newly loaded AdView. It destroys the ad if the host is gone;
 * otherwise the new ad replaces the held one, which is destroyed. The ad then goes into the
 * screen's header or list, or waits in a pending field until the result view appears.
 * onItemSelected forwards an AdError to Utils.reportAdRevenue, and onStart clears the
 * ScanFragment's ad row for kind 4. The target and the kind are fixed at construction.
 */
package batteryinfo;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f0_2;

import ads.AdError;
import ads.AdView;
import ads.ResultListener;
import app.boost.BoostCompleteFragment;
import checks.NullChecks;
import app.clean.anim.CleanAnimFragment;
import app.clean.anim.TipAdapter;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.battery.BatterySaverActivity;
import com.velvonor.cleaner.biz.boost.BoostActivity;
import com.velvonor.cleaner.biz.clean.CleanActivity;
import com.velvonor.cleaner.biz.jaltaria.JaltaRiaActivity;
import core.AppContext;
import pro.ProManager;
import scan.ScanFragment;
import app.util2.Utils;

import java.util.List;

/**
 * One listener serves several screens. The kind selects the target: 0 BatterySaverActivity, 1
 * BoostActivity, 2 CleanActivity, 3 JaltaRiaActivity, and any other value a ScanFragment. The
 * target must match the kind or the casts throw.
 */
public final class AdLoadCallback extends ResultListener {

    /**
     * The host the callback acts on. Its runtime class must fit the kind, since every branch casts
     * it without a check.
     */
    public final Object target;
    /**
     * Selects the branch in every method. onStart reacts to 4 alone, while the other methods use 0
     * to 3 and treat all other values alike.
     */
    public final int kind;

    public AdLoadCallback(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdError error) {
        // Kinds 0 to 3 always forward the error. Every other kind forwards it only while the ad
        // settings field c is 0, so with c at 1 a ScanFragment error is not reported.
        switch (kind) {
            case 0:
                Utils.reportAdRevenue(error);
                return;
            case 1:
                Utils.reportAdRevenue(error);
                return;
            case 2:
                Utils.reportAdRevenue(error);
                return;
            case 3:
                Utils.reportAdRevenue(error);
                return;
            default:
                switch (((f0_2) AppContext.getAdSettings()).c) {
                    case 0:
                        Utils.reportAdRevenue(error);
                        break;
                    default:
                        break;
                }
                return;
        }
    }

    @Override
    public final void onStart() {
        // Only kind 4 has a case here, so for any other kind, including the other ScanFragment
        // kinds, onStart does nothing.
        switch (this.kind) {
            case 4:
                // The row index comes from the shared AppContext.adSlot, not from this callback,
                // so the fragment's list must hold its ad row at that same index.
                final int adPosition = AppContext.adSlot.position;
                if (adPosition >= 0) {
                    ScanFragment cleanedAdCb = (ScanFragment) this.target;
                    final List list = cleanedAdCb.getState().items;
                    // A null list counts as empty. Example: position 2 with five items passes both
                    // checks and row 2 is redrawn, while position 2 with a null list, or position
                    // -1, does nothing.
                    final int size = list != null ? list.size() : 0;
                    if (adPosition < size) {
                        // The flag is set and the view is released before the adapter is told, so
                        // by the time the row is rebound the fragment no longer holds an ad view.
                        cleanedAdCb.adDismissed = true;
                        if (cleanedAdCb.adView != null) {
                            final AdView adView = cleanedAdCb.adView;
                            adView.destroy();
                        }
                        cleanedAdCb.adView = null;
                        // mAdapter must be set by now. If it is null, the call ends in a throw and
                        // the row is never refreshed.
                        if (cleanedAdCb.mAdapter != null) {
                            ((RecyclerView.Adapter) cleanedAdCb.mAdapter).notifyItemChanged(adPosition);
                        } else {
                            NullChecks.throwUninitialized("mAdapter");
                            throw null;
                        }
                    }
                }
        }
    }

    @Override
    public final void onStateChanged(AdView ad) {
        // If the host is gone, the new ad is destroyed at once. Otherwise the previous ad is
        // destroyed first, so only one is ever held. The new ad is then shown in the result header
        // if that screen is up, or parked in the activity's pending ad field.
        switch (kind) {
            case 0:
                BatterySaverActivity saverActivity = (BatterySaverActivity) this.target;
                if (AppContext.isActivityGone(saverActivity)) {
                    ad.destroy();
                } else {
                    final AdView oldAd = saverActivity.scanJob;
                    if (oldAd != null) {
                        oldAd.destroy();
                    }
                    saverActivity.scanJob = ad;
                    // The ad is shown only if the container currently holds the result fragment.
                    // While scanning, the ad waits in nativeAd.
                    Fragment lastFragment = saverActivity.getSupportFragmentManager().findFragmentById(R.id.container);
                    BatteryAnimFragment holder = null;
                    if (lastFragment instanceof BatteryAnimFragment) {
                        holder = (BatteryAnimFragment) lastFragment;
                    }
                    if (holder == null) {
                        saverActivity.nativeAd = ad;
                    } else {
                        View adContent = ad.adView();
                        NullChecks.checkExpressionNotNull(adContent, "adView.adView()");
                        holder.setHeaderView(adContent);
                    }
                }
                return;
            case 1:
                BoostActivity activity = (BoostActivity) this.target;
                if (AppContext.isActivityGone(activity)) {
                    ad.destroy();
                } else {
                    // Same flow as kind 0, using BoostActivity fields: scanTask holds the live ad,
                    // and pendingTask keeps it until a BoostCompleteFragment fills the container.
                    final AdView oldAd = activity.scanTask;
                    if (oldAd != null) {
                        oldAd.destroy();
                    }
                    activity.scanTask = ad;
                    Fragment lastFragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
                    BoostCompleteFragment holder = null;
                    if (lastFragment instanceof BoostCompleteFragment) {
                        holder = (BoostCompleteFragment) lastFragment;
                    }

                    if (holder == null) {
                        activity.pendingTask = ad;
                    } else {
                        View adContent = ad.adView();
                        NullChecks.checkExpressionNotNull(adContent, "adView.adView()");
                        holder.setHeaderView(adContent);
                    }
                }
                return;
            case 2:
                CleanActivity cleanActivity = (CleanActivity) this.target;
                if (AppContext.isActivityGone(cleanActivity)) {
                    ad.destroy();
                } else {
                    final AdView oldAd = cleanActivity.scanTask;
                    if (oldAd != null) {
                        oldAd.destroy();
                    }
                    cleanActivity.scanTask = ad;
                    // Here the header holder is the activity's cleanHelper field, not a fragment
                    // looked up in the container. While it is null, the ad waits in pendingTask.
                    CleanAnimFragment cleanAnimFragment = cleanActivity.cleanHelper;
                    if (cleanAnimFragment == null) {
                        cleanActivity.pendingTask = ad;
                    } else {
                        View adContent = ad.adView();
                        NullChecks.checkExpressionNotNull(adContent, "adView.adView()");
                        cleanAnimFragment.setHeaderView(adContent);
                    }
                }
                return;
            case 3:
                JaltaRiaActivity diskActivity = (JaltaRiaActivity) this.target;
                if (AppContext.isActivityGone(diskActivity)) {
                    ad.destroy();
                } else {
                    final AdView oldAd = diskActivity.getLoadedNativeAd();
                    if (oldAd != null) {
                        oldAd.destroy();
                    }
                    diskActivity.setLoadedNativeAd(ad);
                    // Once cleaned, the ad goes to the TipAdapter of recycler_view. If that view
                    // is missing or uses another adapter, the ad is kept only through
                    // setLoadedNativeAd. Before cleaning, it is also handed to setNativeAd.
                    if (diskActivity.cleaned) {
                        var recyclerView = ((RecyclerView) diskActivity.findViewById(R.id.recycler_view));
                        TipAdapter tipAdapter = null;
                        RecyclerView.Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
                        if (adapter instanceof TipAdapter) {
                            tipAdapter = (TipAdapter) adapter;
                        }
                        if (tipAdapter != null) {
                            View adContent = ad.adView();
                            NullChecks.checkExpressionNotNull(adContent, "adView.adView()");
                            tipAdapter.setContainerView(adContent);
                        }
                    } else {
                        diskActivity.setNativeAd(ad);
                    }
                }
                return;
            default:
                ScanFragment scanFragment = (ScanFragment) this.target;
                // The ad is dropped when the activity is gone or the fragment is detached. It is
                // also dropped when settings field c is 0 and ProManager reports a pro user; this
                // is the same c that gates error reporting above.
                if (AppContext.isActivityGone(scanFragment.getActivity())
                        || scanFragment.isDetached()
                        || (((f0_2) AppContext.getAdSettings()).c == 0 && ProManager.instance.isPro())) {
                    ad.destroy();
                    return;
                }
                final AdView previousAd = scanFragment.adView;
                // The identity check stops a repeat delivery of the same AdView from destroying
                // the ad that is about to be stored.
                if (previousAd != ad && previousAd != null) {
                    previousAd.destroy();
                }
                scanFragment.adView = ad;
                // With no content view yet, the ad is only stored. Otherwise the row at
                // AppContext.adSlot.position is redrawn now.
                if (scanFragment.contentView != null) {
                    if (scanFragment.mAdapter != null) {
                        ((RecyclerView.Adapter) scanFragment.mAdapter).notifyItemChanged(AppContext.adSlot.position);
                    } else {
                        NullChecks.throwUninitialized("mAdapter");
                        throw null;
                    }
                }
        }
    }
}
