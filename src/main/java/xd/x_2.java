package xd;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.os.Build;

import com.velvonor.cleaner.CleanerApp;

import java.lang.reflect.Modifier;

import app.reflect.AppLauncher;

/**
 * Creates instances without their constructors (one strategy per subclass), plus small shared
 * checks: cursor columns, clamping, and the storage permission of the disk clean.
 */
public abstract class x_2 extends AppLauncher {

    /** A new instance of the class. */
    public abstract Object s(Class cls) throws Exception;

    @Override
    public Object newInstance(Class cls) throws Exception {
        return s(cls);
    }

    /** Interfaces and abstract classes cannot be instantiated. */
    public static void a(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + cls.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + cls.getName());
        }
    }

    /** The index of the column; fails when the cursor has no such column. */
    public static int o(Cursor cursor, String columnName) {
        return cursor.getColumnIndexOrThrow(columnName);
    }

    /** The value kept between min and max. */
    public static int g(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return Math.max(min, Math.min(max, value));
    }

    /** Whether the app may read and delete files on shared storage. */
    public static boolean r() {
        return launcher.AppLauncher.hasStoragePermission(CleanerApp.get());
    }

    /** Whether the platform asks to explain the storage permission before requesting it again. */
    public static boolean C(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            return false;
        }
        return activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Whether ad slots are picked by placement name. */
    public static boolean l() {
        return launcher.AppLauncher.useKeyedAdUnits();
    }
}
