/*
 * Builds the main settings screen from the pref_main XML and wires five preferences to actions:
 * pinning home-screen shortcuts to the boost and clean screens, running an update check, and
 * opening the white list and widget screens. Each preference gets a SettingsPreferenceListener
 * holding the fragment and an index from 0 to 4, and each public static method such as
 * createBoostShortcut forwards to one private helper. Every helper returns true, which tells the
 * preference framework the click was handled. Both shortcut helpers go through
 * createLauncherShortcut, which checks with e_2.a, fills a d_2 object and hands it to e_2.b.
 */
package com.velvonor.cleaner.biz.settings.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.base.BasePrefFragment;
import com.velvonor.cleaner.biz.boost.BoostActivity;
import com.velvonor.cleaner.biz.clean.CleanActivity;
import com.velvonor.cleaner.biz.white_list.WhiteListEditActivity;
import com.velvonor.cleaner.widgets.WidgetsActivity;

import k0.d_2;
import k0.e_2;

import update.UpdateChecker;

import app.settings.SettingsPreferenceListener;

public final class MainSettingsFragment extends BasePrefFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        // The XML must be loaded before the findPreference calls below, or every lookup finds
        // nothing.
        addPreferencesFromResource(R.xml.pref_main);

        // Each lookup is null-checked, so a key missing from the XML leaves that action unwired
        // instead of throwing.
        Preference boostShortcut = findPreference("create_boost_shortcut");
        if (boostShortcut != null) {
            boostShortcut.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 0));
        }

        Preference cleanShortcut = findPreference("create_clean_shortcut");
        if (cleanShortcut != null) {
            cleanShortcut.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 1));
        }

        Preference checkUpdate = findPreference("check_update");
        if (checkUpdate != null) {
            checkUpdate.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 2));
            // This fixed summary string replaces any summary given in the XML.
            checkUpdate.setSummary("v1.5.2.2 (65)");
        }

        Preference whiteList = findPreference("pref_white_list");
        if (whiteList != null) {
            whiteList.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 3));
        }

        Preference widgetCenter = findPreference("widget_center");
        if (widgetCenter != null) {
            widgetCenter.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 4));
        }
    }

    /**
     * Shows a toast and returns when e_2.a(context) is false; otherwise it builds the d_2 object,
     * checks that it has a label and an intent, and passes it to e_2.b, toasting again if that
     * returns false.
     */
    private void createLauncherShortcut(Context context, Intent shortcutIntent, String shortcutName, int iconResId) {
        if (!e_2.a(context)) {
            Toast.makeText(context, R.string.failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The id is the label's hash as text, so the same label always gives the same id; hashCode
        // can be negative, so the id may start with a minus sign.
        String shortcutId = String.valueOf(shortcutName.hashCode());
        d_2 builder = new d_2();
        builder.a = context;
        builder.b = shortcutId;
        // The icon is resolved through the fragment's own context rather than the passed one, so
        // the fragment must be attached here.
        Context requireContext = requireContext();
        PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
        builder.e = IconCompat.createWithResource(requireContext.getResources(), requireContext.getPackageName(), iconResId);
        builder.d = shortcutName;
        builder.c = new Intent[]{shortcutIntent};

        // This exception is not caught in this method, so a blank label propagates out of the
        // click handler.
        if (TextUtils.isEmpty(builder.d)) {
            throw new IllegalArgumentException("Shortcut must have a non-empty label");
        }
        Intent[] intentArr = builder.c;
        // The labeled block works as a guard: the break skips the throw only when the intent array
        // is non-null and non-empty, which always holds here because field c was just set to a
        // one-element array.
        loop0:
        {
            if (intentArr != null) {
                if (intentArr.length != 0) {
                    break loop0;
                }
            }
            throw new IllegalArgumentException("Shortcut must have an intent");
        }

        // Only failure gives feedback here; a true result shows nothing.
        if (!e_2.b(context, builder)) {
            Toast.makeText(context, R.string.add_desktop_shortcut_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds an explicit intent to BoostActivity; NEW_TASK lets it start from outside an activity,
     * and CLEAR_TOP removes activities above an existing instance in its task.
     */
    private static boolean onCreatePreferences$lambda$1(MainSettingsFragment fragment, Preference preference) {
        Context context = fragment.requireContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setComponent(new ComponentName(fragment.requireContext(), BoostActivity.class));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String label = fragment.getString(R.string.one_tap_boost);
        fragment.createLauncherShortcut(context, intent, label, R.drawable.ic_shortcut_boost);
        return true;
    }

    /**
     * Same steps as the boost shortcut, but the intent targets CleanActivity, with the one-tap
     * clean label and the junk clean icon.
     */
    private static boolean onCreatePreferences$lambda$3(MainSettingsFragment fragment, Preference preference) {
        Context context = fragment.requireContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setComponent(new ComponentName(fragment.requireContext(), CleanActivity.class));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String label = fragment.getString(R.string.one_tap_clean);
        fragment.createLauncherShortcut(context, intent, label, R.drawable.ic_shortcut_junk_clean);
        return true;
    }

    /**
     * Passes true and the host activity to the update check; requireActivity throws if the
     * fragment is not attached.
     */
    private static boolean onCreatePreferences$lambda$5$lambda$4(MainSettingsFragment fragment, Preference preference) {
        FragmentActivity activity = fragment.requireActivity();
        UpdateChecker.checkUpdate(true, activity);
        return true;
    }

    private static boolean onCreatePreferences$lambda$7$lambda$6(MainSettingsFragment fragment, Preference preference) {
        fragment.startActivity(new Intent(fragment.requireContext(), WhiteListEditActivity.class));
        return true;
    }

    private static boolean onCreatePreferences$lambda$8(MainSettingsFragment fragment, Preference preference) {
        fragment.startActivity(new Intent(fragment.requireContext(), WidgetsActivity.class));
        return true;
    }

    /**
     * Public forwarder, so code outside the class can reach the private handler.
     */
    public static boolean openWhiteList(MainSettingsFragment fragment, Preference preference) {
        return onCreatePreferences$lambda$7$lambda$6(fragment, preference);
    }

    public static boolean checkUpdate(MainSettingsFragment fragment, Preference preference) {
        return onCreatePreferences$lambda$5$lambda$4(fragment, preference);
    }

    public static boolean openWidgetCenter(MainSettingsFragment fragment, Preference preference) {
        return onCreatePreferences$lambda$8(fragment, preference);
    }

    public static boolean createCleanShortcut(MainSettingsFragment fragment, Preference preference) {
        return onCreatePreferences$lambda$3(fragment, preference);
    }

    public static boolean createBoostShortcut(MainSettingsFragment fragment, Preference preference) {
        return onCreatePreferences$lambda$1(fragment, preference);
    }

    /**
     * The title is set again each time the fragment resumes, for example after coming back from
     * another screen; getActivity is null-checked because it can be null.
     */
    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(R.string.settings);
        }
    }
}
