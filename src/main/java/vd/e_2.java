package vd;

/**
 * a matches the text of a floating-point number as Float.parseFloat accepts it (sign, digits,
 * fraction, exponent, NaN and Infinity, optional type suffix, surrounding blanks).
 */
public final class e_2 {
    public static final d_2 a = new d_2(
            "[\\x00-\\x20]*[+-]?(NaN|Infinity|((\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)[fFdD]?)[\\x00-\\x20]*");

    private e_2() {
    }
}
