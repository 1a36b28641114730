/*
 * Row holder for one app in the boost result list. The constructor wires the close button to a
 * ClickHandler with ACTION_CLOSE_APP, which finds this row's AppInfo through the adapter and calls
 * closeApp, after the notes dialog when that is enabled. bind shows the app's name and icon and
 * disables the close button once the app reports as stopped. closeApp shows a short toast and
 * calls CommonUtils.openAppDetails for the app's package.
 */
package app.boost;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cleaner.ui.CheckableViewHolder;
import app.info.AppInfo;
import app.packages.CleanerDatabaseHolder;
import app.util3.CommonUtils;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;
import prefbinding.PreferenceBinding;

import java.util.List;

public final class CloseAppViewHolder extends CheckableViewHolder {
    /**
     * Must stay 0, the ClickHandler case that handles the close button.
     */
    public static final int ACTION_CLOSE_APP = 0;
    public final PreferenceBinding binding;

    public CloseAppViewHolder(BoostResultAdapter adapter, PreferenceBinding binding) {
        super(adapter, binding.getRoot());
        ConstraintLayout root = binding.getRoot();
        i8.f_2.h(root, "binding.root");
        this.binding = binding;
        Context context = binding.getRoot().getContext();
        ((Button) binding.btnClose).setTextColor(CleanerPref.INSTANCE.getColorPrimary());
        ((Button) binding.btnClose).setOnClickListener(new ClickHandler(this, adapter, context, ACTION_CLOSE_APP));
    }

    @Override
    public void bind(Object data, List payloads) {
        AppInfo appInfo = (AppInfo) data;
        i8.f_2.i(appInfo, "data");
        PreferenceBinding preferenceBinding = this.binding;
        ((TextView) preferenceBinding.title).setText(appInfo.name);
        appInfo.loadIcon((ImageView) preferenceBinding.icon);
        // A stopped app's button is disabled and given the colour c_2.l returns for textColorHint;
        // an app not stopped keeps an enabled button in the primary colour.
        boolean stopped = CleanerDatabaseHolder.isAppStopped(appInfo.pkgName);
        ((Button) preferenceBinding.btnClose).setEnabled(!stopped);
        Context context = preferenceBinding.getRoot().getContext();
        i8.f_2.h(context, "binding.root.context");
        int textColor = com.bumptech.glide.c_2.l(android.R.attr.textColorHint, context);
        Button button = (Button) preferenceBinding.btnClose;
        if (!stopped) {
            textColor = CleanerPref.INSTANCE.getColorPrimary();
        }
        button.setTextColor(textColor);
    }

    public final void closeApp(AppInfo appInfo) {
        PreferenceBinding preferenceBinding = this.binding;
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(preferenceBinding.getRoot().getContext(), R.string.close_app_notes_toast, 0).show();
        Context context = preferenceBinding.getRoot().getContext();
        i8.f_2.h(context, "binding.root.context");
        CommonUtils.openAppDetails(context, appInfo.pkgName, false);
    }
}
