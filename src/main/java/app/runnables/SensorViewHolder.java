/*
 * Binds one SensorModel to the views of an item_sensor row. The constructor looks up the views
 * once and tints the icon and title with the primary colour from CleanerPref. bind then fills in
 * the texts, taking the title from the sensor type unless it equals the adapter's unknown text.
 */
package app.runnables;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;

import java.util.Objects;

public final class SensorViewHolder extends SensorBaseViewHolder {
    public final TextView sensorNameView;
    public final TextView vendorNameView;
    public final TextView sensorOriNameView;
    public final TextView wakeUpTypeView;
    public final TextView sensorPowerView;
    public final ImageView iconView;
    public final SensorAdapter adapter;

    public SensorViewHolder(SensorAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        sensorNameView = itemView.findViewById(R.id.sensor_name);
        vendorNameView = itemView.findViewById(R.id.vendor_name);
        sensorOriNameView = itemView.findViewById(R.id.sensor_ori_name);
        wakeUpTypeView = itemView.findViewById(R.id.wake_up_type);
        sensorPowerView = itemView.findViewById(R.id.sensor_power);
        iconView = itemView.findViewById(R.id.icon);
        // The tint is applied once per holder, so a later preference change reaches only newly
        // created holders.
        iconView.setColorFilter(CleanerPref.INSTANCE.getColorPrimary());
        sensorNameView.setTextColor(CleanerPref.INSTANCE.getColorPrimary());
    }

    @Override
    public final void bind(SensorModel model) {
        // Objects.equals tolerates a null sensorType; an unknown type falls back to the raw sensor
        // name as the title.
        if (Objects.equals(adapter.unknownText, model.sensorType)) {
            sensorNameView.setText(model.sensorName);
        } else {
            sensorNameView.setText(model.sensorType);
        }
        vendorNameView.setText(model.vendorName);
        // The raw name always appears here, prefixed by the localized label and " : ".
        String name = CleanerApp.get().getString(R.string.name) + " : " + model.sensorName;
        sensorOriNameView.setText(name);
        wakeUpTypeView.setText(model.wakeUpType);
        sensorPowerView.setText(model.sensorPower);
        iconView.setImageResource(model.iconRes);
    }
}
