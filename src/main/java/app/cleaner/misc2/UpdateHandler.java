/*
 * One-argument callback that receives an UpdateInfo and, while the activity is not destroyed,
 * either hands an update to the Installer or shows a no-update toast.
 */
package app.cleaner.misc2;

import android.app.Activity;
import android.widget.Toast;

import com.velvonor.cleaner.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import core.AppContext;
import update.Installer;
import update.UpdateInfo;
import update.UpdateType;

public final class UpdateHandler extends Lambda implements Function1 {
    public final boolean showToastIfNone;
    public final Installer installer;
    public final Activity activity;

    public UpdateHandler(Activity activity, boolean showToastIfNone, Installer installer) {
        super(1);
        this.activity = activity;
        this.showToastIfNone = showToastIfNone;
        this.installer = installer;
    }

    @Override
    public final Object invoke(Object result) {
        UpdateInfo info = (UpdateInfo) result;
        Activity currentActivity = this.activity;
        // If the activity is destroyed or the result is null, the call does nothing except return
        // Unit.
        if (!AppContext.isDestroyed(currentActivity)) {
            if (info != null) {
                byte availableStatus = 2;
                byte preferredType = 1;
                int status = info.status;
                Installer updateInstaller;
                Activity target;
                // Only status 2 can lead to an install, and any other status can only show the
                // toast.
                if (status == availableStatus) {
                    // showToastIfNone also decides which asset is used. When it is true and a
                    // type-1 asset exists, that asset is installed. Otherwise the type-0 asset is
                    // installed if present, and if neither applies nothing happens.
                    if (this.showToastIfNone && info.getAsset(UpdateType.fromCode(preferredType)) != null) {
                        updateInstaller = this.installer;
                        target = this.activity;
                        updateInstaller.install(info, target, UpdateType.fromCode(preferredType));
                    } else if (info.getAsset(UpdateType.fromCode(0)) != null) {
                        updateInstaller = this.installer;
                        target = this.activity;
                        updateInstaller.install(info, target, UpdateType.fromCode(0));
                    }
                } else if (this.showToastIfNone) {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(this.activity, R.string.no_available_update, 0).show();
                }
            }
        }

        return Unit.INSTANCE;
    }
}
