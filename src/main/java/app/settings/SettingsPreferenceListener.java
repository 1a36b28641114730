package app.settings;

import androidx.preference.Preference;
import androidx.preference.o_2;

import com.velvonor.cleaner.biz.settings.fragment.MainSettingsFragment;

public final class SettingsPreferenceListener implements o_2 {
    public final int type;
    public final MainSettingsFragment fragment;

    /**
     * The type chooses which MainSettingsFragment handler this listener calls.
     */
    public SettingsPreferenceListener(MainSettingsFragment mainSettingsFragment, int i) {
        this.type = i;
        this.fragment = mainSettingsFragment;
    }

    @Override
    public final boolean c(Preference preference) {
        switch (this.type) {
            case 0:
                return MainSettingsFragment.t(this.fragment, preference);
            case 1:
                return MainSettingsFragment.s(this.fragment, preference);
            case 2:
                return MainSettingsFragment.q(this.fragment, preference);
            case 3:
                return MainSettingsFragment.p(this.fragment, preference);
            // Any type other than 0 to 3 goes to r, so an unknown type never throws.
            default:
                return MainSettingsFragment.r(this.fragment, preference);
        }
    }
}
