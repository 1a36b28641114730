package callback;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

/**
 * Follows the settings fragments: when one comes back to the front (after back), the screen's
 * title becomes that preference screen's title, where it has one.
 */
public final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        if (!(f instanceof PreferenceFragmentCompat)) {
            return;
        }
        PreferenceScreen screen = ((PreferenceFragmentCompat) f).getPreferenceScreen();
        FragmentActivity activity = f.getActivity();
        if (screen != null && activity != null && !TextUtils.isEmpty(screen.getTitle())) {
            activity.setTitle(screen.getTitle());
        }
    }
}
