/*
 * Describes one card on the result screen: the icon, the icon background, the text resource ids,
 * the activity its button opens and whether the icon is tinted. The static instances are the cards
 * on offer. containerItem and rateItem carry the only mutable flags, which are set in the static
 * block and read by TipAdapter and CardViewHolder to choose their layouts.
 */
package app.clean.anim;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.analyzer.AnalyzeActivity;
import com.velvonor.cleaner.biz.boost.BoostActivity;
import com.velvonor.cleaner.biz.clean.CleanActivity;
import com.velvonor.cleaner.biz.device_info.DeviceInfoActivity;
import com.velvonor.cleaner.biz.home.MainActivity;
import com.velvonor.cleaner.pro.ProActivity;
import com.velvonor.cleaner.widgets.WidgetsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CleanedTipItem {
    public final int icon;
    public final int iconBgColor;
    public final int titleRes;
    public final int descRes;
    public final int btnTextRes;
    public final Class targetClass;
    public final boolean tintIcon;
    /**
     * Neither flag takes part in equals, hashCode or toString, so two items that differ only in
     * these flags count as equal.
     */
    public boolean showContainer;
    public boolean showRate;

    public CleanedTipItem(int icon, int iconBgColor, int titleRes, int descRes, int btnTextRes, Class targetClass, boolean tintIcon) {
        this.icon = icon;
        this.iconBgColor = iconBgColor;
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.btnTextRes = btnTextRes;
        this.targetClass = targetClass;
        this.tintIcon = tintIcon;
    }

    // Bits 0x01..0x10 of defaultsMask replace the matching int argument with 0; bit 0x40 makes tintIcon true.
    public CleanedTipItem(int icon, int iconBgColor, int titleRes, int descRes, int btnTextRes, Class targetClass, int defaultsMask) {
        // Example: a mask of 64 (0x40) keeps every int and sets tintIcon, while 95 (0x5F = 0x40 +
        // 0x1F) zeroes all five ints and also sets tintIcon.
        this((defaultsMask & 1) != 0 ? 0 : icon, (defaultsMask & 2) != 0 ? 0 : iconBgColor,
                (defaultsMask & 4) != 0 ? 0 : titleRes, (defaultsMask & 8) != 0 ? 0 : descRes,
                (defaultsMask & 0x10) != 0 ? 0 : btnTextRes, targetClass, (defaultsMask & 0x40) != 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CleanedTipItem)) {
            return false;
        } else {
            CleanedTipItem other = (CleanedTipItem) o;
            if (this.icon != other.icon) {
                return false;
            } else if (this.iconBgColor != other.iconBgColor) {
                return false;
            } else if (this.titleRes != other.titleRes) {
                return false;
            } else if (this.descRes != other.descRes) {
                return false;
            } else if (this.btnTextRes != other.btnTextRes) {
                return false;
            } else if (!Intrinsics.areEqual(this.targetClass, other.targetClass)) {
                return false;
            } else {
                return this.tintIcon == other.tintIcon;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = ((((this.icon * 31 + this.iconBgColor) * 31 + this.titleRes) * 31 + this.descRes) * 31 + this.btnTextRes) * 31;
        // Calls hashCode on targetClass directly, so hashing an item whose targetClass is null
        // throws NullPointerException.
        result = (result + this.targetClass.hashCode()) * 31;
        boolean tint;
        if (this.tintIcon) {
            tint = true;
        } else {
            tint = false;
        }

        // The boolean contributes 1 or 0 as the last term, after the final multiply by 31.
        result += tint ? 1 : 0;
        return result;
    }

    @Override
    public String toString() {
        return "CleanedTipItem(icon=" + this.icon + ", iconBgColor=" + this.iconBgColor + ", title="
                + this.titleRes + ", desc=" + this.descRes + ", btnText=" + this.btnTextRes
                + ", clazz=" + this.targetClass + ", tintIcon=" + this.tintIcon + ")";
    }

    /**
     * Mask 64 keeps every argument and only turns icon tinting on; the same mask is used for the
     * feature tips below.
     */
    public static final CleanedTipItem junkClean = new CleanedTipItem(R.drawable.ic_func_junk_clean,
            R.color.colorPrimary1A, R.string.tip_after_clean_title_junk,
            R.string.tip_after_clean_desc_junk,
            R.string.tip_after_clean_btn_default,
            CleanActivity.class, 64);
    public static final CleanedTipItem fileAnalyzer = new CleanedTipItem(R.drawable.ic_func_file_analyzer,
            R.color.colorPrimary1A, R.string.tip_after_clean_title_analyze,
            R.string.tip_after_clean_desc_analyze,
            R.string.tip_after_clean_btn_analyze,
            AnalyzeActivity.class, 64);
    public static final CleanedTipItem deviceInfo = new CleanedTipItem(R.drawable.ic_func_device_info,
            R.color.colorPrimary1A, R.string.tip_after_clean_title_device_info,
            R.string.tip_after_clean_desc_device_info,
            R.string.tip_after_clean_btn_device_info,
            DeviceInfoActivity.class, 64);
    public static final CleanedTipItem boost = new CleanedTipItem(R.drawable.ic_func_boost,
            R.color.colorPrimary1A, R.string.tip_after_clean_title_boost,
            R.string.tip_after_clean_desc_boost,
            R.string.tip_after_clean_btn_boost,
            BoostActivity.class, 64);
    /**
     * Uses the boolean constructor with false, so the pro card is the only one here whose icon is
     * shown untinted.
     */
    public static final CleanedTipItem pro = new CleanedTipItem(R.drawable.ic_pro,
            R.color.colorPrimary1A, R.string.tip_after_clean_title_pro_version,
            R.string.tip_after_clean_desc_pro_version,
            R.string.tip_after_clean_btn_pro_version,
            ProActivity.class, false);
    /**
     * Mask 95 zeroes every resource id, so this item carries no visual content of its own and is
     * told apart only by the flag set in the static block.
     */
    public static final CleanedTipItem containerItem = new CleanedTipItem(0,
            0, 0, 0, 0,
            MainActivity.class, 95);
    public static final CleanedTipItem rateItem;
    public static final CleanedTipItem widgets = new CleanedTipItem(R.drawable.ic_result_tip_widget,
            R.color.colorPrimary1A,
            R.string.widgets, R.string.pref_widgets_summary,
            R.string.tip_after_clean_btn_device_info, WidgetsActivity.class, 64);

    static {
        // Runs after all the field initializers above, in textual order. Because rateItem is equal
        // to containerItem by equals, the two can be told apart only by these flags.
        containerItem.showContainer = true;
        rateItem = new CleanedTipItem(0,
                0, 0, 0, 0,
                MainActivity.class, 95);
        rateItem.showRate = true;
    }
}
