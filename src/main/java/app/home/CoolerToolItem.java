/*
 * Tool tile for core temperature with the CPU cooler icon; launch opens CoolerActivity, then logs
 * func_cooler. MultiTypeAdapter may replace its icon with the battery temperature.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.cpu.CoolerActivity;

import app.util2.Utils;

public final class CoolerToolItem extends ToolItem {

    @Override public int getTitleRes() {
        return R.string.core_temp;
    }

    @Override public int getIconRes() {
        return R.drawable.ic_func_cpu_cooler;
    }

    @Override public void launch(Context context) {
        context.startActivity(new Intent(context, CoolerActivity.class));
        Utils.logAnalyticsBundle(null, "func_cooler");
    }
}
