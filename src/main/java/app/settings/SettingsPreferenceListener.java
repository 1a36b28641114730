/*
 * One click-listener class serves several preferences of MainSettingsFragment. type picks which
 * static handler of the fragment runs, and that handler's boolean is returned unchanged as the
 * click result.
 */
package app.settings;

import androidx.preference.Preference;

import com.velvonor.cleaner.biz.settings.fragment.MainSettingsFragment;

public final class SettingsPreferenceListener implements Preference.OnPreferenceClickListener {
    public final int type;
    public final MainSettingsFragment fragment;

    public SettingsPreferenceListener(MainSettingsFragment mainSettingsFragment, int i) {
        this.type = i;
        this.fragment = mainSettingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.type) {
            case 0:
                return MainSettingsFragment.createBoostShortcut(this.fragment, preference);
            case 1:
                return MainSettingsFragment.createCleanShortcut(this.fragment, preference);
            case 2:
                return MainSettingsFragment.checkUpdate(this.fragment, preference);
            case 3:
                return MainSettingsFragment.openWhiteList(this.fragment, preference);
            // Any type other than 0 to 3, negative values included, opens the widget center.
            default:
                return MainSettingsFragment.openWidgetCenter(this.fragment, preference);
        }
    }
}
