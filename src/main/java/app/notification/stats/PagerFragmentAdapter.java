/*
 * Pager adapter whose pages are given as a list of Fragment classes. The page count is the list
 * size. Each page is a new instance built by reflection from the class's no-argument constructor.
 */
package app.notification.stats;

import androidx.fragment.app.Fragment;

import app.util3.Intrinsics;

import java.util.List;

public final class PagerFragmentAdapter extends androidx.viewpager2.adapter.f_2 {
    public final List fragments;

    public PagerFragmentAdapter(Fragment fragment, List fragments) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        // The list reference is stored as given, so later changes to that list change the page
        // count.
        this.fragments = fragments;
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }

    /** The page at position, made from its class by the no-argument constructor. */
    @Override
    public final Fragment createFragment(int position) {
        try {
            return (Fragment) ((Class) fragments.get(position)).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as a missing or inaccessible no-argument constructor or
            // an abstract class, is rethrown as IllegalStateException; list entries that are not
            // Fragment classes throw ClassCastException instead.
            throw new IllegalStateException(e);
        }
    }

}
