/*
 * Radio button that can tint its button drawable from theme colors. The constructor wraps the
 * context in the radio-button theme, then reads two styled attributes: index 0 is an explicit
 * button tint applied at once, and index 1 sets useMaterialThemeColors. On attach, the theme tint
 * is applied only when that flag is on and no tint is set yet. The theme tint list is built once
 * from colors resolved against this view and cached in themeTintList.
 */
package app.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import graphics.DrawableUtils;
import app.emoji.LifecycleUtils;
import format.FileSizeFormatter;
import app.util3.Intrinsics;

import com.velvonor.cleaner.R;

import ui.styleable.StyleableIds;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * The rows match the colour array by position: enabled+checked, enabled+unchecked,
     * disabled+checked, disabled+unchecked; a negated attribute id means that state must be
     * absent.
     */
    public static final int[][] ENABLED_CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public boolean useMaterialThemeColors;
    public ColorStateList themeTintList;

    public MaterialRadioButton(Context context, AttributeSet attr) {
        // The theme wrapper is built before super runs, so the superclass and getContext() both
        // see the Material style defaults.
        super(Intrinsics.createThemeContext(context, attr, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attr);
        Context context2 = getContext();

        TypedArray attributes = FileSizeFormatter.obtainStyledAttributes(context2, attr, StyleableIds.attrsGroupS, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        // Only an explicitly given attribute sets a tint, so a missing value leaves the default
        // tint in place.
        if (attributes.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, DrawableUtils.getColorStateList(context2, attributes, 0));
        }

        useMaterialThemeColors = attributes.getBoolean(1, false);

        // The TypedArray is recycled after both reads and must not be touched afterwards.
        attributes.recycle();
    }

    /**
     * Colors are resolved only on the first call, so a later theme change does not affect the
     * cached list.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (themeTintList == null) {
            int colorControlActivated = LifecycleUtils.resolveColor(R.attr.colorControlActivated, this);
            int colorOnSurface = LifecycleUtils.resolveColor(R.attr.colorOnSurface, this);
            int colorSurface = LifecycleUtils.resolveColor(R.attr.colorSurface, this);
            int[] iArr = new int[4];

            // Checked+enabled combines colorControlActivated with colorSurface at 1.0,
            // unchecked+enabled uses colorOnSurface at 0.54, and both disabled rows use
            // colorOnSurface at 0.38.
            iArr[0] = LifecycleUtils.blendColor(1.0f, colorSurface, colorControlActivated);
            iArr[1] = LifecycleUtils.blendColor(0.54f, colorSurface, colorOnSurface);
            iArr[2] = LifecycleUtils.blendColor(0.38f, colorSurface, colorOnSurface);
            iArr[3] = LifecycleUtils.blendColor(0.38f, colorSurface, colorOnSurface);

            themeTintList = new ColorStateList(ENABLED_CHECKED_STATES, iArr);
        }
        return themeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // An XML tint read in the constructor is non-null here, so it takes precedence over the
        // theme colors.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useThemeColors) {
        useMaterialThemeColors = useThemeColors;

        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
            return;
        }

        // Turning the flag off clears every button tint, including one that came from XML.
        CompoundButtonCompat.setButtonTintList(this, null);
    }
}
