/*
 * Supplies accent and primary colors and tints check boxes and dialogs in one of two modes, set by
 * type. Type 0 takes both colors from CleanerPref and applies them to check boxes and dialogs. Any
 * other type resolves colorAccent and colorPrimary through c_2.l with the given context and leaves
 * check boxes and dialogs untouched. The extra one-line methods only forward to tintDialog,
 * getAccentColor and tintCheckBox.
 */
package app.analyzer2;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;

import theme.ColorStateListHelper;
import theme.ThemeColors;

public final class ThemeColorHelper implements ThemeColors {
    public final int type;

    public ThemeColorHelper(int type) {
        this.type = type;
    }

    // type 0 uses the colors saved in preferences, any other type the theme attributes
    @Override
    public final int getAccentColor(Context context) {
        switch (this.type) {
            case 0:
                return CleanerPref.INSTANCE.getColorAccent();
            default:
                return com.bumptech.glide.c_2.l(R.attr.colorAccent, context);
        }
    }

    @Override
    public final int getPrimaryColor(Context context) {
        switch (this.type) {
            case 0:
                return CleanerPref.INSTANCE.getColorPrimary();
            default:
                return com.bumptech.glide.c_2.l(R.attr.colorPrimary, context);
        }
    }

    @Override
    public final void tintCheckBox(CheckBox checkBox) {
        switch (this.type) {
            case 0:
                Context context = checkBox.getContext();
                // The tint list is built from the saved accent and the check box's own context,
                // and it replaces any button tint set earlier.
                checkBox.setButtonTintList(ColorStateListHelper.createColorStateList(CleanerPref.INSTANCE.getColorAccent(), context));
                return;
            default:
                return;
        }
    }

    @Override
    public final void tintDialog(Dialog dialog) {
        switch (this.type) {
            case 0:
                CleanerPref cleanerPref = CleanerPref.INSTANCE;
                // The accent is passed before the primary color, the order in which
                // applyDialogColors receives them.
                ColorStateListHelper.applyDialogColors(dialog, cleanerPref.getColorAccent(), cleanerPref.getColorPrimary());
                return;
            default:
                return;
        }
    }

    // The names the bundled libraries call the same steps by.
    public final void showDialog(Dialog dialog) { tintDialog(dialog); }
    public final void style(Dialog dialog) { tintDialog(dialog); }
    public final void apply(Dialog dialog) { tintDialog(dialog); }
    public final void applyTo(Dialog dialog) { tintDialog(dialog); }
    public final void tint(Dialog dialog) { tintDialog(dialog); }
    /**
     * This forwards to the accent color, never the primary one.
     */
    public final int colorFor(Context context) { return getAccentColor(context); }
    public final void register(CheckBox checkBox) { tintCheckBox(checkBox); }
}
