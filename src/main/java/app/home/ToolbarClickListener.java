/*
 * Click handler for the home toolbar buttons, chosen by type. 0 opens the drawer, 1 starts
 * WidgetsActivity, 2 starts DeviceInfoActivity, and any other value starts ProActivity with a
 * "source" extra.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.util3.Intrinsics;
import com.velvonor.cleaner.biz.device_info.DeviceInfoActivity;
import com.velvonor.cleaner.biz.home.MainActivity;
import com.velvonor.cleaner.pro.ProActivity;
import com.velvonor.cleaner.widgets.WidgetsActivity;

public final class ToolbarClickListener implements View.OnClickListener {

    public final int type;
    public final MainActivity activity;

    public ToolbarClickListener(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = MainActivity.DEFAULT_FLAG;
                // Each branch first throws if activity is null.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                DrawerLayout drawerLayout = this.activity.drawerLayout;
                if (drawerLayout != null) {
                    // 8388611 is Gravity.START, so the drawer on the layout's start edge opens.
                    drawerLayout.openDrawer(8388611);
                    return;
                } else {
                    // A null drawerLayout means it was never assigned. This call throws, so the
                    // throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
            case 1:
                int i2 = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.startActivity(new Intent(this.activity, WidgetsActivity.class));
                return;
            case 2:
                int i3 = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.startActivity(new Intent(this.activity, DeviceInfoActivity.class));
                return;
            default:
                int i4 = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intent intent = new Intent(this.activity, ProActivity.class);
                intent.putExtra("source", "home_toolbar");
                this.activity.startActivity(intent);
                return;
        }
    }
}
