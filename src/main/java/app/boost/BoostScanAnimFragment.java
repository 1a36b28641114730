/*
 * Scan-animation screen inflated from fragment_boost_scan_anim, whose work is done by
 * ScanAnimCoroutine.
 */
package app.boost;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.cleaner.ui.BaseFragment;
import com.velvonor.cleaner.R;

public final class BoostScanAnimFragment extends BaseFragment {

    public TextView tvStatus;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_boost_scan_anim;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        // tvStatus is looked up before the coroutine starts, so it is already set when
        // ScanAnimCoroutine, which receives this fragment, begins.
        tvStatus = view.findViewById(R.id.tv_status);
        // Runs the scan animation in the fragment's lifecycle scope.
        com.bumptech.glide.c_2.t(com.bumptech.glide.e_2.x(this), null,
                new ScanAnimCoroutine(this, null), 3);
    }

}
