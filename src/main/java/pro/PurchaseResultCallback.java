/*
 * Reports the outcome of a purchase flow to the screen that started it. Kind 0 casts the activity
 * to InsertProActivity and any other kind to ProActivity; apart from that cast, the three
 * callbacks behave the same for both. Errors and cancellations only show a toast. Success records
 * the Sku's id with ProManager and then shows the activation toast.
 */
package pro;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.pro.InsertProActivity;
import com.velvonor.cleaner.pro.ProActivity;

import app.cleaner.ui.BaseActivity;

import billing.PurchaseCallback;
import billing.Sku;

public final class PurchaseResultCallback
implements PurchaseCallback {
    public final int kind;
    public final BaseActivity activity;
    public final Sku purchase;

    /**
     * Argument order is activity, Sku, kind; the Sku is read only in success(), so a null Sku
     * throws there and nowhere else.
     */
    public PurchaseResultCallback(BaseActivity baseActivity, Sku sku, int n) {
        this.kind = n;
        this.activity = baseActivity;
        this.purchase = sku;
    }

    @Override
    public final void onError() {
        int n = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (n) {
            default: {
                BaseActivity.showToast((ProActivity)baseActivity, R.string.failed);
                return;
            }
            // Kind 0 leaves the switch and the InsertProActivity toast below runs instead.
            case 0:
        }
        BaseActivity.showToast((InsertProActivity)baseActivity, R.string.failed);
    }

    @Override
    public final void cancel() {
        int n = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (n) {
            default: {
                BaseActivity.showToast((ProActivity)baseActivity, R.string.canceled);
                return;
            }
            case 0:
        }
        BaseActivity.showToast((InsertProActivity)baseActivity, R.string.canceled);
    }

    @Override
    public final void success() {
        int n = this.kind;
        BaseActivity baseActivity = this.activity;
        Sku sku = this.purchase;
        switch (n) {
            default: {
                // Example: a Sku with type 2 is saved as a subscription; type 1 or any other value
                // is saved with isSubscription false.
                boolean isSubscription = sku.type == 2;
                ProManager.instance.savePurchase(sku.skuId, isSubscription);
                BaseActivity.showToast((ProActivity)baseActivity, R.string.pay_suc_actived_pro);
                return;
            }
            case 0:
        }
        boolean isSubscription = sku.type == 2;
        ProManager.instance.savePurchase(sku.skuId, isSubscription);
        BaseActivity.showToast((InsertProActivity)baseActivity, R.string.pay_suc_actived_pro);
    }
}
