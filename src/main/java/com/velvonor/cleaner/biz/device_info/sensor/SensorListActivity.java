/*
 * Shows the sensor list layout. initViews stores the recycler view and the count label.
 * setupListeners starts background work through ThreadUtils with a b_2 task. initData tints the
 * list's edge effect and the count text. initData reads the fields that initViews sets, so it
 * needs initViews to have run first or it hits null fields.
 */
package com.velvonor.cleaner.biz.device_info.sensor;

import android.view.View;
import android.widget.TextView;

import androidx.activity.b_2;
import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;

import app.cleaner.misc2.ThreadUtils;

import app.cleaner.ui.BaseActivity;

import theme.ColorStateListHelper;

public final class SensorListActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public TextView sensorCountView;

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void initViews() {
        // If an id is absent, findViewById returns null and the failure only appears later when
        // initData uses the field. A view of another type fails the cast here.
        View findViewById = findViewById(R.id.recycler_view);
        this.recyclerView = (RecyclerView) findViewById;
        View findViewById2 = findViewById(R.id.sensor_count);
        this.sensorCountView = (TextView) findViewById2;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sensors;
    }

    @Override
    public final void setupListeners() {
        // The work runs off the main thread. Whatever b_2 does with this activity happens there,
        // not on the UI thread.
        ThreadUtils.runInBackground(new b_2(this, 18));
    }

    @Override
    public final void initData() {
        RecyclerView recyclerViewVar = this.recyclerView;
        ColorStateListHelper.tintEdgeEffect(CleanerPref.INSTANCE.getColorPrimary(), recyclerViewVar);
        TextView textViewVar = this.sensorCountView;
        textViewVar.setTextColor(CleanerPref.INSTANCE.getColorAccent());
    }
}
