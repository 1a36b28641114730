/*
 * Holder for ad rows: the item view is cast to a ViewGroup, and on its first bind it receives an
 * inflated placeholder layout, ignoring the model.
 */
package app.runnables;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvonor.cleaner.R;

public final class AdSensorViewHolder extends SensorBaseViewHolder {
    public final ViewGroup adContainer;

    public AdSensorViewHolder(View itemView) {
        super(itemView);
        adContainer = (ViewGroup) itemView;
    }

    @Override
    public final void bind(SensorModel model) {
        // Inflation runs only while the container is empty, so rebinding a recycled holder never
        // stacks duplicate placeholders.
        if (adContainer.getChildCount() == 0) {
            adContainer.removeAllViews();
            LayoutInflater.from(adContainer.getContext()).inflate(R.layout.ad_native_placeholder, adContainer);
            adContainer.setVisibility(View.VISIBLE);
        }
    }
}
