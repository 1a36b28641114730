package app.util3;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import app.cleaner.misc2.Callback;

import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Shared static helpers: a function-arity check, an installed-app check and the storage
 * permission request.
 */
public abstract class j_2 {
    public j_2() {
    }

    /**
     * Returns function if it is a function of the given arity; throws ClassCastException otherwise.
     */
    public static Object b(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }

    /**
     * Whether the package is installed.
     */
    public static boolean n(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Asks for storage access (request type 1); the result goes to callback.
     */
    public static void w(FragmentActivity activity, Callback callback) {
        CommonUtils.requestPermission(activity, 1, callback);
    }
}
