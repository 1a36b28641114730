/*
 * RecyclerView adapter over a list of SensorModel items. It reports a view type for each row,
 * creates a SensorViewHolder or an AdSensorViewHolder for that type, and hands binding to the
 * holder's bind method. The localized unknown string is read once, at construction, so that
 * SensorViewHolder can compare against it.
 */
package app.runnables;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;

import java.util.List;

public final class SensorAdapter extends RecyclerView.Adapter {
    /**
     * Raw list kept by reference; elements are cast to SensorModel when read.
     */
    public final List sensors;
    public final int typeSensor = 1;
    public final int typeAd = 2;
    public final String unknownText;

    public SensorAdapter(List sensors) {
        this.sensors = sensors;
        this.unknownText = CleanerApp.get().getString(R.string.unknown);
    }

    @Override
    public final int getItemCount() {
        return sensors.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Every row reports typeSensor regardless of the model; a non-SensorModel element fails
        // this cast with ClassCastException.
        SensorModel m = (SensorModel) this.sensors.get(position);
        m.getClass();
        return typeSensor;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SensorBaseViewHolder) holder).bind((SensorModel) sensors.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeSensor) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sensor, parent, false);
            return new SensorViewHolder(this, itemView);
        } else if (viewType == typeAd) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sensor_ad, parent, false);
            return new AdSensorViewHolder(itemView);
        } else {
            // Any view type other than typeSensor (1) or typeAd (2) is rejected.
            throw new IllegalArgumentException("unknown type: " + viewType);
        }

    }
}
