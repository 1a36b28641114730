/*
 * Handles taps on the device info screen, choosing the action by the index fixed at construction:
 * 0 opens another app through AppLinks.openApp with a package name and a tag, 1 starts the app
 * manager screen, and any other value starts the sensor list screen.
 */
package app.deviceinfo;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velvonor.cleaner.biz.apps.AppManagerActivity;
import com.velvonor.cleaner.biz.device_info.DeviceInfoActivity;
import com.velvonor.cleaner.biz.device_info.sensor.SensorListActivity;

import app.links.AppLinks;

public final class DeviceInfoClickListener implements View.OnClickListener {
    public final DeviceInfoActivity activity;
    /**
     * Selects the branch in onClick; every value other than 0 and 1 falls to the sensor list.
     */
    public final int index;

    public DeviceInfoClickListener(DeviceInfoActivity activity, int id) {
        this.index = id;
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        // The activity itself serves as the context, so the started activities join its task
        // without extra intent flags.
        Context context = this.activity;
        switch (i) {
            case 0:
                int i2 = DeviceInfoActivity.NO_FLAGS;
                i8.f_2.i(context, "this$0");
                AppLinks.openApp(context, "com.example.deviceinfo", "cleaner_devinfo");
                return;
            case 1:
                int i3 = DeviceInfoActivity.NO_FLAGS;
                i8.f_2.i(context, "this$0");
                context.startActivity(new Intent(context, AppManagerActivity.class));
                return;
            default:
                int i4 = DeviceInfoActivity.NO_FLAGS;
                i8.f_2.i(context, "this$0");
                context.startActivity(new Intent(context, SensorListActivity.class));
                return;
        }
    }
}
