/*
 * Formats chart values as truncated integers. Mode 0 prints any non-negative value and blanks
 * negatives. Any other mode blanks values that truncate to zero, so 0.9 and -0.9 both give an
 * empty string.
 */
package app.notification.stats;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class IndexValueFormatter extends ValueFormatter {
    public final int mode;

    public IndexValueFormatter(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final String getFormattedValue(float f) {
        String empty = "";

        switch (mode) {
            case 0:
                return !(f < 0.0f) ? String.valueOf((int) f) : empty;

            default:
                int value = (int) f;
                return value != 0 ? String.valueOf(value) : empty;
        }
    }
}
