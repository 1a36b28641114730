package app.base;

/**
 * Fixed int tables grouped per widget kind. Positions inside each array matter to whatever indexes
 * them, so keep the order and length.
 */
public abstract class ThemeAttrs {

    public static final int[] cardAttrs = {
            2130968694,
            2130968695,
            2130968696,
            2130968697,
            2130968698,
            2130968699,
            2130968700,
            2130968701,
            2130968702,
            2130968703,
            2130968704,
            2130968705,
            2130968706,
    };

    public static final int[] chipAttrs = {
            2130968998,
            2130968999,
            2130969000,
            2130969001,
            2130969002,
    };

    public static final int[] buttonAttrs = {
            2130968918,
            2130969478,
            2130969582,
    };

    public static final int[] toolbarAttrs = {
            2130968841,
            2130968917,
            2130969206,
            2130969466,
    };

    public static final int[] switchAttrs = {
            2130969356,
            2130969357,
            2130969358,
            2130969359,
    };

    public static final int[] dialogAttrs = {
            2130969505,
            2130969506,
            2130969507,
            2130969508,
            2130969509,
    };

    // The attrs of the app's own custom views (res/values/corenames_attrs.xml), in the index
    // order the views read them. aapt 1 keeps attr at type 0x01, so these are R ids, not numbers.
    public static final int[] colorPreference = {
            com.velvonor.cleaner.R.attr.cp_colorChoices,
            com.velvonor.cleaner.R.attr.cp_colorType,
            com.velvonor.cleaner.R.attr.cp_itemLayout,
    };

    // ProgressInfoView: icon, progress, progress text, summary, title
    public static final int[] progressInfoView = {
            com.velvonor.cleaner.R.attr.piv_icon,
            com.velvonor.cleaner.R.attr.piv_progress,
            com.velvonor.cleaner.R.attr.piv_progressText,
            com.velvonor.cleaner.R.attr.piv_summary,
            com.velvonor.cleaner.R.attr.piv_title,
    };

    // MoreAppsItemView: slogan, icon, title, extra text
    public static final int[] moreAppsItemView = {
            com.velvonor.cleaner.R.attr.mai_caption,
            com.velvonor.cleaner.R.attr.mai_icon,
            com.velvonor.cleaner.R.attr.mai_label,
            com.velvonor.cleaner.R.attr.mai_note,
    };
}
