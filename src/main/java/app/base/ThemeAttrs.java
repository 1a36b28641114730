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
}
