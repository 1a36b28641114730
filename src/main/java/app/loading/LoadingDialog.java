package app.loading;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A spinner dialog shown while work runs. i is whether it may be cancelled, n the dialog while it
 * is shown; t shows it under a tag.
 */
public class LoadingDialog extends DialogFragment {
    public boolean i;
    public Dialog n;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(requireContext());
        dialog.setIndeterminate(true);
        dialog.setCancelable(i);
        setCancelable(i);
        n = dialog;
        return dialog;
    }

    public void t(FragmentManager manager, String tag) {
        setCancelable(i);
        show(manager, tag);
    }
}
