package com.bumptech.glide;

import android.content.Context;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;

import billing.Sku;
import pro.SkuItemView;

/**
 * Text of a subscription with a free trial: the trial days, then the price per period.
 */
public final class f_2 {
    private f_2() {
    }

    public static CharSequence h(Sku sku) {
        Context context = CleanerApp.appContext;
        String period = SkuItemView.periodText(context, sku);
        return context.getResources().getQuantityString(R.plurals.sku_free_trial_then,
                sku.freeTrialDays, sku.freeTrialDays, sku.price, period);
    }
}
