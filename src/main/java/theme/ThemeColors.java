package theme;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;

/**
 * The app's theme colors and the widgets they tint.
 */
public interface ThemeColors {
    int getAccentColor(Context context);

    int getPrimaryColor(Context context);

    void tintCheckBox(CheckBox checkBox);

    void tintDialog(Dialog dialog);
}
