/*
 * Holds two fixed arrays of attribute resource ids, one with two entries and one with seven.
 */
package styles;

public abstract class StyleableIds {
    public static final int[] attrs = new int[]{2130969231, 2130969663};
    public static final int[] attrsExtra = new int[]{16842931, 2130969242, 2130969243, 2130969244, 2130969293, 2130969303, 2130969304};
}
