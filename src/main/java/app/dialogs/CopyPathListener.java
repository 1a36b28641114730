package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import java.io.File;

import app.util3.CommonUtils;

/**
 * Dialog button listener of the file detail dialog (kind 1): copies the file's path to the
 * clipboard.
 */
public final class CopyPathListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;
    public final File file;

    public CopyPathListener(int kind, Context context, File file) {
        this.kind = kind;
        this.context = context;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CommonUtils.copyToClipboard(context, file.getAbsolutePath());
    }
}
