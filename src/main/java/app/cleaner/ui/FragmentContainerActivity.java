/*
 * Activity that shows a fragment in the container of the fram_container layout, with empty setup
 * hooks; initViews is final, so subclasses cannot add to it.
 */
package app.cleaner.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velvonor.cleaner.R;

public abstract class FragmentContainerActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.fram_container;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public void initData() {
    }

    /**
     * The fragment goes into R.id.container, and add2Bs chooses which of the two calls finishes
     * the transaction.
     */
    public static void replaceFragment(FragmentContainerActivity activity, Fragment fragment, boolean add2Bs, int defaults) {
        // Bit 2 of the mask means add2Bs was left at its default value.
        if ((defaults & 2) != 0) {
            add2Bs = false;
        }
        final FragmentManager fragmentManager = activity.getAppFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        final androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.g(R.id.container, fragment, null, 2);
        if (add2Bs) {
            transaction.e();
        } else {
            transaction.d(false);
        }
    }
}
