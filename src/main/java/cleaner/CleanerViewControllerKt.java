package cleaner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;

/**
 * Helpers of the clean screens: the "leave while scanning?" dialog and the test for apps the boost
 * count leaves out.
 */
public final class CleanerViewControllerKt {
    private CleanerViewControllerKt() {
    }

    /**
     * True for a package that needs no closing: one that is not installed or already stopped.
     */
    public static boolean shouldSkip(String packageName) {
        Context context = CleanerApp.instance;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_STOPPED) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * Shows the exit confirmation with the screen's title: Stay only closes it, Exit runs onExit.
     * Returns the dialog, already showing.
     */
    public static Dialog showExitDialog(Activity activity, int titleRes, Runnable onExit) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setMessage(R.string.boost_scanning_confirm_exit)
                .setPositiveButton(R.string.stay, null)
                .setNegativeButton(R.string.exit, (d, which) -> onExit.run())
                .create();
        dialog.show();
        return dialog;
    }
}
