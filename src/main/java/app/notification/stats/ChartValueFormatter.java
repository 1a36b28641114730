/*
 * Formats chart axis values in one of two modes, chosen by the constructor. The no-argument form
 * uses a percent NumberFormat. The Pair form maps the value to a label from the pair's second
 * element, which must be a List of Strings. Negative or out-of-range values give an empty string.
 */
package app.notification.stats;

import app.util2.Utils;

import app.util3.Intrinsics;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.List;

public final class ChartValueFormatter extends ValueFormatter {
    public final int mode;
    public final Serializable source;

    public ChartValueFormatter() {
        super();
        mode = 1;
        this.source = NumberFormat.getPercentInstance();
    }

    public ChartValueFormatter(kotlin.Pair list) {
        super();
        mode = 0;
        this.source = list;
    }

    @Override
    public final String getFormattedValue(float f) {
        int mode = this.mode;
        Serializable source = this.source;

        switch (mode) {
            case 0:
                Object label = "";

                // The sign check matters because (int) of -0.5 is 0, which would otherwise pick
                // the first label.
                if (!(f < 0.0f)) {
                    List labels = (List) ((kotlin.Pair) source).getSecond();
                    // The cast truncates toward zero, so 2.7 labels as position 2.
                    int index = (int) f;

                    // Only whole, in-range positions get a label.
                    if (index >= 0 && index <= Utils.getLastIndex(labels)) {
                        label = labels.get(index);
                    }
                }

                // Elements that are not Strings throw ClassCastException here.
                return (String) label;

            default:
                // The percent format multiplies by 100, so the value is divided first: 45 becomes
                // 0.45 and formats as 45% in typical locales.
                String format = ((NumberFormat) source).format(Float.valueOf(f / 100f));
                Intrinsics.checkNotNullExpressionValue(format, "formatter.format(value / 100f)");

                return format;
        }
    }
}
