package notification.hide.edit;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

/**
 * Opens the system's notification-access settings; the result says whether this app has access
 * when the user comes back.
 */
public final class AdapterFactory extends ActivityResultContract<String, Object> {
    public final NotificationHidePkgEditFragment fragment;

    public AdapterFactory(NotificationHidePkgEditFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public final Intent createIntent(@NonNull Context context, String input) {
        return new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return fragment.isAdded() && fragment.isNotificationAccessGranted();
    }
}
