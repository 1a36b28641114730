// Stand-in for a pie data set of the charting library (obfuscated k4.n_2): slices with the style
// fields the app sets (a slice colours, f value formatter, x/w value positions, k draw values).
package k4;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class n_2 extends PieDataSet {
    public List a;
    public ValueFormatter f;
    public int x;
    public int w;
    public boolean k = true;

    public n_2(String label, List entries) {
        super(label, entries);
    }

    @Override
    public int getColor(int index) {
        if (a != null && !a.isEmpty()) {
            return (Integer) a.get(index % a.size());
        }
        return super.getColor(index);
    }
}
