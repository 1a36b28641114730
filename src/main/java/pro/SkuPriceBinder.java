package pro;

import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.internal.ads.d40;
import com.velvonor.cleaner.R;

import billing.Sku;

/**
 * Shows the selected product on the Pro page: its terms under the list (a free trial first when
 * it has one) and the matching buy button text.
 */
public final class SkuPriceBinder implements SkuPriceBinderTarget {
    public final d40 binding;

    public SkuPriceBinder(d40 binding) {
        this.binding = binding;
    }

    @Override
    public void bindSelectedSku(Sku sku) {
        TextView description = binding.l;
        Button buy = binding.b;
        boolean trial = sku.type == 2 && sku.freeTrialDays > 0;
        if (trial) {
            description.setText(com.bumptech.glide.f_2.h(sku));
            buy.setText(R.string.free_try);
        } else {
            description.setText(sku.price + " / " + SkuItemView.periodText(description.getContext(), sku));
            buy.setText(R.string.buy_now);
        }
    }
}
