// Stand-in for the pie data of the charting library (obfuscated k4.m_2): the one slice series of a pie.
package k4;

import com.github.mikephil.charting.data.PieData;

public class m_2 extends PieData {
    public m_2(n_2 set) {
        super(set);
    }
}
