// Stand-in for a pie slice entry of the charting library (obfuscated k4.o_2): its label and value.
package k4;

import com.github.mikephil.charting.data.PieEntry;

public class o_2 extends PieEntry {
    public o_2(String label, float value) {
        super(value, label);
    }
}
