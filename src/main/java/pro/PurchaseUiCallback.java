/*
 * Passes storage-permission results and billing query results to the activities that asked for
 * them. After a grant, kinds 0 and 1 request interstitial ads and start their work, and kind 1
 * also requests a native ad. After a denial they explain with a dialog while the permission is
 * still missing, or just finish. Billing results from onSkuDetails either fill the
 * InsertProActivity price views or start a second ProManager query for ProActivity; when there is
 * nothing to show, they fall back to onBillingUnavailable. The callback keeps no mutable state of
 * its own but writes into the target activity's fields and views.
 */
package pro;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.ads.gm0;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.analyzer.AnalyzeActivity;
import com.velvonor.cleaner.biz.clean.CleanActivity;
import com.velvonor.cleaner.biz.jaltaria.JaltaRiaActivity;
import com.velvonor.cleaner.biz.home.MainActivity;
import com.velvonor.cleaner.pro.InsertProActivity;
import com.velvonor.cleaner.pro.ProActivity;
import com.velvonor.cleaner.storage.CleanerPref;

import app.analyzer2.ActivityFieldBinder;
import app.analyzer2.AnalyzingFragment;
import app.analyzer2.DismissHandler;
import app.cleaner.ui.BaseActivity;
import app.cleaner.ui.FragmentContainerActivity;
import app.dialog.DialogClickListener;
import app.util2.Utils;
import app.util3.Intrinsics;

import batteryinfo.AdLoadCallback;

import billing.Sku;
import billing.SkuQueryCallback;

import app.cleaner.misc2.Callback;

import adconfig.AdUnits;

import core.AppContext;

import junk.CleanDismissListener;
import junk.CleanerViewModel;

import nativead.StringFormatter;

import launcher.AppLauncher;

import app.ads.base.AdUnitInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission and billing callbacks shared by several activities. kind means something different
 * per method. Permission results use 0 AnalyzeActivity, 1 CleanActivity and 2 JaltaRiaActivity.
 * The rationale uses 0, 1 and MainActivity for all others. Billing uses 0 InsertProActivity and
 * ProActivity for all others. target must have the matching type or the cast throws.
 */
public final class PurchaseUiCallback
implements SkuQueryCallback,
Callback {
    /**
     * Fixed at construction; each method reads it with its own mapping, so the same instance can
     * be valid for one method and throw in another.
     */
    public final int kind;
    public final BaseActivity target;

    public PurchaseUiCallback(BaseActivity baseActivity, int n) {
        this.kind = n;
        this.target = baseActivity;
    }

    /**
     * bl is whether the permission was granted; kind 2 starts the scan either way, and kinds above
     * 2 do nothing.
     */
    public void onPermissionResult(boolean bl) {
        int n = this.kind;
        BaseActivity baseActivity = this.target;
        switch (n) {
            case 0:
                if (bl) {
                    // Stores the current wall-clock time as the last analysis time before the
                    // analyzing fragment replaces the current one.
                    CleanerPref.INSTANCE.setLastFileAnalyzeTime(System.currentTimeMillis());
                    AnalyzeActivity activity = (AnalyzeActivity) baseActivity;
                    AnalyzingFragment analyzingFragment = activity.analyzeFragment;
                    // analyzeFragment must be set before this callback; otherwise
                    // throwUninitialized raises an error naming the field.
                    if (analyzingFragment == null) {
                        Intrinsics.throwUninitialized("analyzeFragment");
                        throw null;
                    }
                    FragmentContainerActivity.replaceFragment(activity, analyzingFragment, false, 6);
                    AdUnitInfo unit = AdUnits.unit;
                    // A named ad unit is used when AppLauncher.useApplovin() is true and a
                    // string-resource unit otherwise; the ActivityFieldBinder handles the ad's
                    // result.
                    StringFormatter.showAd(activity,
                            AppLauncher.useApplovin() ? AdUnits.ofName("InterFileAna") : AdUnits.ofResource(R.string.admob_insert_analyzer),
                            new ActivityFieldBinder(activity, 0));
                } else {
                    AnalyzeActivity activity = (AnalyzeActivity) baseActivity;
                    // Still without storage access, the user gets a dialog built from the HTML
                    // permission text, with DialogClickListener kind 1 on OK, nothing on cancel
                    // and DismissHandler on dismissal; if access is in fact held, the activity
                    // just finishes.
                    if (!AppLauncher.hasStoragePermission(activity)) {
                        Spanned spanned = com.bumptech.glide.e_2.w(activity.getString(R.string.file_analyze_storage_permission));
                        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(\n              \u2026                        )");
                        gm0 gm02 = new gm0(activity);
                        gm02.x(R.string.missing_permission);
                        gm02.u(spanned);
                        gm02.s();
                        gm02.w(android.R.string.ok, new DialogClickListener(activity, 1));
                        gm02.v(android.R.string.cancel, null);
                        gm02.A().setOnDismissListener(new DismissHandler(activity, 0));
                    } else {
                        activity.finish();
                    }
                }
                return;
            case 1:
                if (bl) {
                    CleanActivity activity = (CleanActivity) baseActivity;
                    int stateNone = CleanActivity.STATE_NONE;
                    activity.getClass();
                    AdUnitInfo unit = AdUnits.unit;
                    // Both ad requests are issued before the view model's scan starts, and the
                    // scan does not wait for them.
                    StringFormatter.showAd(activity,
                            AppLauncher.useApplovin() ? AdUnits.nativeOfName("NativeJunkClean") : AdUnits.nativeOfResource(R.string.admob_native_junk_result),
                            new AdLoadCallback(activity, 2));
                    StringFormatter.showAd(activity,
                            AppLauncher.useApplovin() ? AdUnits.ofName("InterJunkClean") : AdUnits.ofResource(R.string.admob_insert_junk),
                            new ActivityFieldBinder(activity, 3));
                    ((CleanerViewModel) activity.viewModel.getValue()).startScan();
                } else {
                    CleanActivity activity = (CleanActivity) baseActivity;
                    // Same flow as the analyze denial, using the junk-clean text,
                    // DialogClickListener kind 5 and CleanDismissListener.
                    if (!AppLauncher.hasStoragePermission(activity)) {
                        Spanned spanned = com.bumptech.glide.e_2.w(activity.getString(R.string.junk_clean_storage_permission));
                        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(\n              \u2026                        )");
                        gm0 gm02 = new gm0(activity);
                        gm02.x(R.string.missing_permission);
                        gm02.u(spanned);
                        gm02.s();
                        gm02.w(android.R.string.ok, new DialogClickListener(activity, 5));
                        gm02.v(android.R.string.cancel, null);
                        gm02.A().setOnDismissListener(new CleanDismissListener(activity, 1));
                    } else {
                        activity.finish();
                    }
                }
                return;
            case 2:
                // Kind 2 ignores bl and hands straight to JaltaRiaActivity.startScan.
                JaltaRiaActivity.startScan((JaltaRiaActivity) baseActivity);
                return;
            default:
                return;
        }
    }

    /**
     * Returns the storage explanation for the kind, parsed from the HTML in the string resource;
     * kinds above 1 use the common text from MainActivity.
     */
    public Spanned getPermissionRationale() {
        int n = this.kind;
        BaseActivity baseActivity = this.target;
        switch (n) {
            case 0: {
                Spanned spanned = com.bumptech.glide.e_2.w(((AnalyzeActivity) baseActivity)
                        .getString(R.string.file_analyze_storage_permission));
                Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(\n              \u2026MODE_LEGACY\n            )");
                return spanned;
            }
            case 1: {
                Spanned spanned = com.bumptech.glide.e_2.w(((CleanActivity) baseActivity)
                        .getString(R.string.junk_clean_storage_permission));
                Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(\n              \u2026MODE_LEGACY\n            )");
                return spanned;
            }
            default: {
                Spanned spanned = com.bumptech.glide.e_2.w(((MainActivity) baseActivity)
                        .getString(R.string.storage_rational_common));
                Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(\n              \u2026ACY\n                    )");
                return spanned;
            }
        }
    }

    /**
     * Both kinds show the toast only while the activity is not finishing or destroyed. Kind 0
     * also hides the spinner and shows a failure text in the price field.
     */
    @Override
    public void onBillingUnavailable() {
        int n = this.kind;
        BaseActivity baseActivity = this.target;
        switch (n) {
            case 0: {
                InsertProActivity activity = (InsertProActivity) baseActivity;
                int defaultValue = InsertProActivity.DEFAULT_VALUE;
                activity.getClass();
                if (!AppContext.isFinishingOrDestroyed(activity)) {
                    BaseActivity.showToast(activity, R.string.failed_try_again_later);
                    View progressBar = activity.progressBar;
                    if (progressBar == null) {
                        Intrinsics.throwUninitialized("progressBar");
                        throw null;
                    }
                    // 8 is View.GONE, so the spinner is hidden and takes no layout space.
                    progressBar.setVisibility(8);
                    TextView tvPrice = activity.tvPrice;
                    if (tvPrice == null) {
                        Intrinsics.throwUninitialized("tvPrice");
                        throw null;
                    }
                    // The price field then shows the query-failed text instead of a price.
                    tvPrice.setText(R.string.query_sku_failed);
                }
                return;
            }
            default: {
                ProActivity activity = (ProActivity) baseActivity;
                int zeroValue = ProActivity.zeroValue;
                activity.getClass();
                if (!AppContext.isFinishingOrDestroyed(activity)) {
                    BaseActivity.showToast(activity, R.string.failed_try_again_later);
                }
                return;
            }
        }
    }

    @Override
    public void onSkuDetails(List list) {
        int n = this.kind;
        BaseActivity baseActivity = this.target;
        switch (n) {
            case 0:
                // For kind 0 only the first Sku in the list is used; any further entries are
                // ignored.
                Intrinsics.checkNotNullParameter(list, "skus");
                if (!list.isEmpty()) {
                    InsertProActivity activity = (InsertProActivity) baseActivity;
                    int defaultValue = InsertProActivity.DEFAULT_VALUE;
                    activity.getClass();
                    if (!AppContext.isFinishingOrDestroyed(activity)) {
                        // The first entry is stored as purchaseHelper for the buy button to use
                        // later; a null entry returns early, leaving the spinner visible and the
                        // price text unchanged.
                        if ((activity.purchaseHelper = (Sku) list.get(0)) == null) {
                            return;
                        }
                        View progressBar = activity.progressBar;
                        if (progressBar == null) {
                            Intrinsics.throwUninitialized("progressBar");
                            throw null;
                        }
                        progressBar.setVisibility(8);
                        Sku sku = activity.purchaseHelper;
                        Intrinsics.checkNotNull(sku);
                        // type 2 offers a free trial
                        if (sku.type == 2) {
                            TextView tvPrice = activity.tvPrice;
                            if (tvPrice == null) {
                                Intrinsics.throwUninitialized("tvPrice");
                                throw null;
                            }
                            tvPrice.setText(com.bumptech.glide.f_2.h(activity.purchaseHelper));
                            TextView btnBuy = activity.btnBuy;
                            if (btnBuy == null) {
                                Intrinsics.throwUninitialized("btnBuy");
                                throw null;
                            }
                            btnBuy.setText(activity.getString(R.string.free_try));
                            return;
                        }
                        TextView tvPrice = activity.tvPrice;
                        if (tvPrice == null) {
                            Intrinsics.throwUninitialized("tvPrice");
                            throw null;
                        }
                        Sku lifetimeSku = activity.purchaseHelper;
                        Intrinsics.checkNotNull(lifetimeSku);
                        // Example: a Sku whose price is "4.99" shows "4.99 / " followed by the
                        // life_time text, and the button switches to the buy-now label.
                        tvPrice.setText(lifetimeSku.price + " / " + activity.getString(R.string.life_time));
                        TextView btnBuy = activity.btnBuy;
                        if (btnBuy == null) {
                            Intrinsics.throwUninitialized("btnBuy");
                            throw null;
                        }
                        btnBuy.setText(activity.getString(R.string.buy_now));
                        return;
                    }
                }
                // Reached when the list is empty or the activity is finishing or destroyed.
                onBillingUnavailable();
                return;
            default: {
                // For other kinds the list holds the subscription results, and nothing is shown
                // while ProActivity is finishing or destroyed.
                Intrinsics.checkNotNullParameter(list, "subSkus");
                ProActivity activity = (ProActivity) baseActivity;
                int zeroValue = ProActivity.zeroValue;
                activity.getClass();
                if (!AppContext.isFinishingOrDestroyed(activity)) {
                    if (list.isEmpty()) {
                        // An empty result gets the same toast as a failed billing connection.
                        onBillingUnavailable();
                    } else {
                        ArrayList<Sku> subSkus = new ArrayList<>();
                        for (Sku sku : (List<Sku>) list) {
                            // Example: if ids a and b come back and only a is in SUB_SKUS, subSkus
                            // holds a's Sku alone; an empty filtered list still goes on to the
                            // second query.
                            if (ProSkus.SUB_SKUS.contains(sku.skuId)) {
                                subSkus.add(sku);
                            }
                        }
                        // A second query, with type argument 1, fetches the single id cleaner_pro,
                        // and the filtered subscription list travels with its ProSkuQueryCallback.
                        ProManager.instance.querySkus(1, Utils.listOf("cleaner_pro"), new ProSkuQueryCallback(activity, subSkus));
                    }
                }
                return;
            }
        }
    }
}
