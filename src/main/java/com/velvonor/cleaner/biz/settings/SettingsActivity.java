/*
 * Hosts the settings screen inside a fragment container: on a fresh start it places a
 * MainSettingsFragment, and it keeps one FragmentCallbacks instance registered with the fragment
 * manager from onCreate until onDestroy.
 */
package com.velvonor.cleaner.biz.settings;

import android.os.Bundle;


import com.velvonor.cleaner.biz.settings.fragment.MainSettingsFragment;

import app.cleaner.ui.FragmentContainerActivity;

import callback.FragmentCallbacks;

public final class SettingsActivity extends FragmentContainerActivity {
    public final FragmentCallbacks backStackListener = new FragmentCallbacks();

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registers the fragment lifecycle callbacks with the fragment manager
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(backStackListener, false);
        // A non-null bundle means the fragment manager restores the existing fragment itself, so
        // the fragment is only placed on first creation.
        if (savedInstanceState == null) {
            FragmentContainerActivity.replaceFragment(this, new MainSettingsFragment(), false, 6);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the same instance that onCreate registered.
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(backStackListener);
    }
}
