package app.back;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.velvonor.cleaner.biz.home.MainActivity;

/**
 * Closes the home drawer on back: kind 0 the start drawer, kind 1 the end drawer.
 */
public final class DrawerBackHandler implements BackHandler {
    public final int kind;

    public DrawerBackHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onBackPressed(MainActivity activity) {
        int gravity = kind == 0 ? Gravity.START : Gravity.END;
        DrawerLayout drawerLayout = activity.drawerLayout;
        if (drawerLayout.isDrawerOpen(gravity)) {
            drawerLayout.closeDrawer(gravity);
            return true;
        }
        return false;
    }
}
