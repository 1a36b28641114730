package app.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog fragment whose dialog is built by q; t shows it.
 */
public abstract class i0_2 extends AppCompatDialogFragment {
    public abstract Dialog q(Bundle savedInstanceState);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return q(savedInstanceState);
    }

    public final void t(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
