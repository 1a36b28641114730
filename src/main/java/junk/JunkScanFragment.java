/*
 * Renders the junk-scan progress screen. The scanned size from CleanerViewModel is pushed into
 * tv_scan_size as it changes, and the four category progress bars are tinted with the accent
 * color.
 */
package junk;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.m1_2;

import theme.ColorStateListHelper;
import app.cleaner.ui.BaseFragment;
import app.cleaner.ui.CallbackObserver;
import app.util3.f_2;
import od.q_2;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;

public final class JunkScanFragment extends BaseFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_junk_scan;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextView tvScanSize = view.findViewById(R.id.tv_scan_size);
        // Uses the same CleanerViewModel type as the cleaning screen; its scannedSize drives the
        // size label through TextUpdater.
        CleanerViewModel batteryInfoViewModel = (CleanerViewModel) f_2.l(this, q_2.a(CleanerViewModel.class), new m1_2(this, 11), new m1_2(this, 12)).a();
        batteryInfoViewModel.scannedSize.e(getViewLifecycleOwner(), new CallbackObserver(8, new TextUpdater(tvScanSize, 1)));

        // fragment_junk_scan.xml
        ColorStateListHelper.tintProgressBar((ProgressBar) view.findViewById(R.id.empty_file_pb), CleanerPref.INSTANCE.getColorAccent());
        // The accent color is read from preferences only at view creation, so a color change shows
        // only after the view is recreated.
        ColorStateListHelper.tintProgressBar((ProgressBar) view.findViewById(R.id.empty_folder_pb), CleanerPref.INSTANCE.getColorAccent());
        ColorStateListHelper.tintProgressBar((ProgressBar) view.findViewById(R.id.log_file_pb), CleanerPref.INSTANCE.getColorAccent());
        ColorStateListHelper.tintProgressBar((ProgressBar) view.findViewById(R.id.tmp_file_pb), CleanerPref.INSTANCE.getColorAccent());
    }
}
