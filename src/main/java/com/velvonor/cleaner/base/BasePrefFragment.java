/*
 * Base preference screen that binds its preferences to the "com.velvonor.cleaner_pref"
 * shared-preferences file, tints its list with the stored primary colour, and offers
 * key-or-resource helpers for finding, wiring and removing preferences, which do nothing when the
 * key is absent.
 */
package com.velvonor.cleaner.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.storage.CleanerPref;

import app.util3.CommonUtils;

import theme.ColorStateListHelper;

public abstract class BasePrefFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceManager pm = getPreferenceManager();
        // Subclasses should call this first, so the file name is set before their preferences are
        // inflated and read their stored values.
        pm.setSharedPreferencesName("com.velvonor.cleaner_pref");
    }

    @Override
    public RecyclerView onCreateRecyclerView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        CommonUtils.checkNotNullParameter(inflater, "inflater");
        CommonUtils.checkNotNullParameter(parent, "parent");

        RecyclerView rv = super.onCreateRecyclerView(inflater, parent, savedInstanceState);
        ColorStateListHelper.apply(CleanerPref.INSTANCE.getColorPrimary(), rv);
        return rv;
    }

    /**
     * True when there is no host activity or it is finishing or destroyed; callers can use it to
     * skip UI work.
     */
    public final boolean getBadParent() {
        final Activity activity = getActivity();
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }


    /**
     * Resolves the string resource to a key and delegates; the result is cast to whatever type the
     * caller expects.
     */
    public final <T extends Preference> T findPreference(int resId) {
        return findPreference(getString(resId));
    }

    public final void setOnPrefClickListener(int resId, Preference.OnPreferenceClickListener listener) {
        setOnPrefClickListener(getString(resId), listener);
    }

    /**
     * 设置 Preference 点击事件的快捷方式
     */
    public final void setOnPrefClickListener(String key, Preference.OnPreferenceClickListener listener) {
        CommonUtils.checkNotNullParameter(key, "key");

        Preference pref = findPreference(key);
        if (pref != null) {
            pref.setOnPreferenceClickListener(listener);
        }
    }

    public final void removePrefSafely(int resId) {
        String key = getString(resId);
        CommonUtils.checkNotNullExpressionValue(key, "getString(keyRes)");
        removePrefSafely(key);
    }

    public final void removePrefSafely(String key) {
        CommonUtils.checkNotNullParameter(key, "key");

        Preference pref = findPreference(key);
        if (pref != null) {
            // Removal goes through the root screen, which removes only its direct children; a
            // preference nested inside a category needs the two-key overload.
            getPreferenceScreen().removePreference(pref);
        }
    }

    public void removePrefSafely(String parentKey, String key) {
        CommonUtils.checkNotNullParameter(parentKey, "parentKey");
        CommonUtils.checkNotNullParameter(key, "key");

        // parentKey must name a PreferenceGroup, since the result is cast to it; the child is
        // looked up anywhere in the screen, but removal takes effect only if it belongs directly
        // to that group.
        PreferenceGroup group = findPreference(parentKey);
        if (group == null) return;
        Preference pref = findPreference(key);
        if (pref == null) return;
        group.removePreference(pref);
    }
}
