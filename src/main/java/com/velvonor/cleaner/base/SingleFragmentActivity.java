/*
 * Host activity that builds one fragment from a class name passed in its intent, hands it the
 * argument bundle from the same intent and shows it; without a class name it finishes at once.
 */
package com.velvonor.cleaner.base;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.cleaner.ui.BaseFragment;
import app.cleaner.ui.FragmentContainerActivity;

public final class SingleFragmentActivity extends FragmentContainerActivity {
    private static final String EXTRA_FRAGMENT_CLASS = "extra_fragment_class";
    private static final String EXTRA_FRAGMENT_ARGUMENTS = "extra_fragment_arguments";

    public Fragment currentFragment;

    @Override
    public final void onBackPressed() {
        if (currentFragment instanceof BaseFragment) {
        }

        super.onBackPressed();
    }

    @Override
    public final void initData() {
        try {
            Intent intent = this.getIntent();
            if (intent != null && intent.getStringExtra(EXTRA_FRAGMENT_CLASS) != null) {
                // The named class needs a public no-argument constructor, otherwise newInstance
                // throws and that exception is rethrown unchanged below.
                Fragment fragment = (Fragment) FragmentFactory.loadFragmentClass(this.getClassLoader(), intent.getStringExtra(EXTRA_FRAGMENT_CLASS)).newInstance();
                if (fragment != null) {
                    currentFragment = fragment;
                    // The argument bundle extra may be absent, in which case the fragment gets
                    // null arguments.
                    fragment.setArguments(this.getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGUMENTS));
                    FragmentContainerActivity.replaceFragment(this, fragment, false, 6);
                }
            } else {
                this.finish();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 原样抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is unchecked after erasure, so checked exceptions pass through without
        // wrapping; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
