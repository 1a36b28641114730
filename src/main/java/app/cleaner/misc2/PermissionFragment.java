/*
 * Helper fragment that takes the result of a permission or settings request, matched by request
 * code, and reports it to its Callback as one granted boolean. Codes it does not know are ignored.
 * After either result method it removes itself whatever the code, so each instance serves one
 * request and listener must be set before the result arrives.
 */
package app.cleaner.misc2;

import android.content.Intent;
import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velvonor.cleaner.CleanerApp;

import app.util3.CommonUtils;
import app.util3.Intrinsics;
import config.DebugConfig;
import pro.PurchaseUiCallback;

public final class PermissionFragment extends Fragment {
    public static final int NO_REQUEST_CODE = 0;
    /**
     * May be null, in which case results are dropped. When used it is cast to PurchaseUiCallback,
     * so any other Callback implementation would throw ClassCastException.
     */
    public Callback listener;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is reported only while the fragment is attached to a context, but removeSelf
        // runs in every case.
        if (getContext() != null && isAdded() && !isDetached()) {
            if (requestCode == 14521) {
                Callback callback = this.listener;
                if (callback != null) {
                    CleanerApp app = CleanerApp.instance;
                    Intrinsics.checkNotNull(app);
                    // resultCode is not read here; the permission state is queried again through
                    // CommonUtils.hasPermission.
                    boolean granted = CommonUtils.hasPermission(app);
                    ((PurchaseUiCallback) callback).onPermissionResult(granted);
                }
            } else if (requestCode == 20210811 && DebugConfig.isAtLeastR) {
                Callback callback = this.listener;
                if (callback != null) {
                    boolean externalStorageManager = Environment.isExternalStorageManager();
                    ((PurchaseUiCallback) callback).onPermissionResult(externalStorageManager);
                }
            }
        }
        removeSelf();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        if (requestCode == 123) {
            Callback callback = this.listener;
            if (callback != null) {
                // An empty grantResults array reports false, because nothing was granted. Android
                // delivers an empty array when a request is interrupted.
                boolean allGranted = grantResults.length > 0;
                for (int index = 0; index < grantResults.length; index++) {
                    // 0 is PackageManager.PERMISSION_GRANTED, and any other value gives false, so
                    // {0, -1} reports false.
                    if (grantResults[index] != 0) {
                        allGranted = false;
                        break;
                    }
                }
                ((PurchaseUiCallback) callback).onPermissionResult(allGranted);
            }
        }
        removeSelf();
    }

    // Removes this helper fragment right away, outside the back stack
    private void removeSelf() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
                transaction.i(this);
                if (transaction.g) {
                    throw new IllegalStateException("This transaction is already being added to the back stack");
                }
                transaction.h = false;
                // commitNowAllowingStateLoss removes the fragment synchronously and does not throw
                // if the activity has already saved its state.
                transaction.commitNowAllowingStateLoss();
            }
        }
    }
}
