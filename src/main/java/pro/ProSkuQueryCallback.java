package pro;

import com.velvonor.cleaner.pro.ProActivity;
import com.velvonor.cleaner.pro.SkusContainerView;

import java.util.ArrayList;
import java.util.List;

import app.boost.ClickHandler;
import billing.Sku;
import billing.SkuQueryCallback;

/**
 * Second step of filling the Pro page's product list: subSkus (the subscriptions found) plus the
 * one-time products this query finds. The first product is selected.
 */
public final class ProSkuQueryCallback implements SkuQueryCallback {
    public final ProActivity activity;
    public final ArrayList<Sku> subSkus;

    public ProSkuQueryCallback(ProActivity activity, ArrayList<Sku> subSkus) {
        this.activity = activity;
        this.subSkus = subSkus;
    }

    @Override
    public void onSkuDetails(List list) {
        List<Sku> all = new ArrayList<>(subSkus);
        for (Object sku : list) {
            all.add((Sku) sku);
        }
        show(all);
    }

    @Override
    public void onBillingUnavailable() {
        show(subSkus);
    }

    private void show(List<Sku> skus) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        SkusContainerView container = (SkusContainerView) activity.binding.m;
        container.removeAllViews();
        SkuItemView first = null;
        for (Sku sku : skus) {
            SkuItemView item = new SkuItemView(activity, sku);
            // ClickHandler kind 2 selects the item and tells the container's listener.
            item.setOnClickListener(new ClickHandler(container, item, sku, 2));
            container.addView(item);
            if (first == null) first = item;
        }
        if (first != null) first.performClick();
    }
}
