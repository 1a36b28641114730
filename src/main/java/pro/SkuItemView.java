package pro;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvonor.cleaner.R;

import billing.Sku;

/**
 * One product in the Pro page's product list: its period and its price. Selection shows through
 * the background (a state list).
 */
public final class SkuItemView extends LinearLayout {
    private final Sku sku;

    public SkuItemView(Context context, Sku sku) {
        super(context);
        this.sku = sku;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.bg_sku_item);
        int padding = getResources().getDimensionPixelSize(R.dimen.sku_item_padding);
        setPadding(padding, padding, padding, padding);
        TextView period = new TextView(context);
        period.setText(periodText(context, sku));
        addView(period);
        TextView price = new TextView(context);
        price.setText(sku.price);
        price.setTextSize(18f);
        addView(price);
        setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public Sku getSku() {
        return sku;
    }

    /**
     * The period a product runs for: "Lifetime" for a one-time product, else the count and unit
     * of the subscription period (unit 0 days, 1 months, 2 years).
     */
    public static String periodText(Context context, Sku sku) {
        if (sku.type != 2) return context.getString(R.string.life_time);
        int plural;
        switch (sku.periodUnit) {
            case 2:
                plural = R.plurals.sku_period_years;
                break;
            case 1:
                plural = R.plurals.sku_period_months;
                break;
            default:
                plural = R.plurals.sku_period_days;
        }
        return context.getResources().getQuantityString(plural, sku.periodCount, sku.periodCount);
    }
}
