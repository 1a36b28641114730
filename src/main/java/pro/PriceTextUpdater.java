package pro;

import android.view.View;
import android.widget.TextView;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.pro.ProActivity;

import java.util.List;

import billing.Sku;
import billing.SkuQueryCallback;

/**
 * Fills the Pro page's retain dialog with the one-time product: its price, and the product as
 * the pay button's tag (which the pay click buys). Without billing the price says so.
 */
public final class PriceTextUpdater implements SkuQueryCallback {
    public final ProActivity activity;
    public final TextView priceText;
    public final View payButton;
    public final View dialogView;

    public PriceTextUpdater(ProActivity activity, TextView priceText, View payButton, View dialogView) {
        this.activity = activity;
        this.priceText = priceText;
        this.payButton = payButton;
        this.dialogView = dialogView;
    }

    @Override
    public void onSkuDetails(List list) {
        if (list.isEmpty()) {
            onBillingUnavailable();
            return;
        }
        Sku sku = (Sku) list.get(0);
        priceText.setText(sku.price + " / " + activity.getString(R.string.life_time));
        payButton.setTag(sku);
    }

    @Override
    public void onBillingUnavailable() {
        priceText.setText(R.string.query_sku_failed);
    }
}
