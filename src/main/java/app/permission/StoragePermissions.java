package app.permission;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.velvonor.cleaner.CleanerApp;

/**
 * Storage access: the runtime permissions asked for before API 30, and whether access is granted.
 */
public final class StoragePermissions {
    public static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    private StoragePermissions() {
    }

    /**
     * From API 30, whether the app manages all files; before, whether both permissions are granted.
     */
    public static boolean isGranted() {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(CleanerApp.instance, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
