package ui.guide;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util3.CommonUtils;

/**
 * Headless fragment added by the usage-access guide: it opens the system usage-access settings,
 * runs callback when the user comes back with access granted, then removes itself.
 */
public final class PackageUsagePermissionFragment extends Fragment {
    private static final int REQUEST_USAGE_ACCESS = 14521;

    public Runnable callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the settings screen is already open; only its result is awaited.
        if (savedInstanceState != null) return;
        Context context = requireContext();
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        // Not every system has the per-app page; the general list is the fallback.
        if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        }
        try {
            startActivityForResult(intent, REQUEST_USAGE_ACCESS);
        } catch (ActivityNotFoundException | SecurityException e) {
            removeSelf();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_USAGE_ACCESS) return;
        // The result code says nothing about the permission, so it is checked again.
        Context context = getContext();
        if (context != null && callback != null && CommonUtils.hasUsageStatsPermission(context)) {
            callback.run();
        }
        removeSelf();
    }

    private void removeSelf() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        activity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
