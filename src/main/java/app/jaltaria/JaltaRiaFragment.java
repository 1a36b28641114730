/*
 * Sets up the disk fragmentation tip screen.
 */
package app.jaltaria;

import android.os.Bundle;

import app.clean.anim.BaseTipFragment;

import com.velvonor.cleaner.R;

public final class JaltaRiaFragment extends BaseTipFragment {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireActivity throws if the fragment is not attached, so the title is set only while
        // it is attached during onCreate.
        requireActivity().setTitle(getString(R.string.disk_fragmentation));
    }

    @Override
    public final String getSubTitle() {
        String string = getString(R.string.disk_fragmentation_clean);
        i8.f_2.h(string, "getString(R.string.disk_fragmentation_clean)");
        return string;
    }
}
