package pro;

import android.app.Activity;
import android.widget.Toast;

import com.velvonor.cleaner.R;

import billing.PurchaseCallback;
import billing.Sku;

/**
 * Reports how the purchase of sku ended on the page that started it: kind 0 the insert Pro
 * page, 1 the Pro page, 2 the Pro page's retain dialog. A success records the purchase (type 2
 * is a subscription), which tells every ProStateListener.
 */
public final class ErrorAction implements PurchaseCallback {
    public final Activity activity;
    public final Sku sku;
    public final int kind;

    public ErrorAction(Activity activity, Sku sku, int kind) {
        this.activity = activity;
        this.sku = sku;
        this.kind = kind;
    }

    @Override
    public void onError() {
        Toast.makeText(activity, R.string.failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void cancel() {
        Toast.makeText(activity, R.string.canceled, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success() {
        ProManager.instance.savePurchase(sku.skuId, sku.type == 2);
        Toast.makeText(activity, R.string.pay_suc_actived_pro, Toast.LENGTH_SHORT).show();
    }
}
