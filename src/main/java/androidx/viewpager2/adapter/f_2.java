package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;

/**
 * A pager adapter whose pages are fragments kept in the hosting fragment.
 */
public abstract class f_2 extends FragmentStateAdapter {
    public f_2(Fragment fragment) {
        super(fragment);
    }
}
