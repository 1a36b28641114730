/*
 * Handles the confirm button of the close-app notes dialog: if its checkbox is ticked, the notes
 * are turned off in CleanerPref, and the app is then closed through its CloseAppViewHolder whether
 * or not the box was ticked.
 */
package app.boost;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.info.AppInfo;
import com.velvonor.cleaner.storage.CleanerPref;

public final class CloseAppConfirmListener implements DialogInterface.OnClickListener {
    public final AppCompatCheckBox checkBox;
    public final AppInfo app;
    public final CloseAppViewHolder holder;

    public CloseAppConfirmListener(AppCompatCheckBox checkBox, CloseAppViewHolder holder, AppInfo app) {
        this.checkBox = checkBox;
        this.holder = holder;
        this.app = app;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        CloseAppViewHolder closeAppViewHolder = this.holder;
        AppInfo appInfo = this.app;
        i8.f_2.i(closeAppViewHolder, "this$0");
        i8.f_2.i(appInfo, "$app");
        // Read at click time, so the checkbox state at the moment of the button press is what
        // counts.
        if (this.checkBox.isChecked()) {
            CleanerPref.INSTANCE.donotShowCloseAppNotes();
        }
        closeAppViewHolder.closeApp(appInfo);
    }
}
