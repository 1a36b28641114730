/*
 * Common base for the sensor list holders, so the adapter can bind any row through one abstract
 * bind call.
 */
package app.runnables;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SensorBaseViewHolder extends RecyclerView.ViewHolder {

    public SensorBaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(SensorModel model);
}
