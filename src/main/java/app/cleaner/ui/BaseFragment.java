/*
 * Fragment base that inflates the layout named by getLayoutId without attaching it, and reports
 * through getBadParent whether the host activity is missing, finishing or destroyed.
 */
package app.cleaner.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public final boolean getBadParent() {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * The default 0 names no layout, so subclasses relying on onCreateView must override this.
     */
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }
}
