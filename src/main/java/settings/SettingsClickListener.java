package settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Opens a system settings page for this app: kind 1 the battery-optimization list, any other kind
 * the app's details page (where background running is allowed).
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;

    public SettingsClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        Intent intent;
        if (kind == 1) {
            intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // fall back to the app's details page, which every system has
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }
}
