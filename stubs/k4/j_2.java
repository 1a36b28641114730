// Stand-in for the line chart data of the charting library (obfuscated k4.j_2): chart data whose entries go to data set 0.
package k4;

public class j_2 extends g_2 {
    @Override
    public void b(Object entry) {
        super.b(entry);
        Object first = e(0);
        if (first instanceof k_2) {
            ((k_2) first).add(entry);
        }
    }
}
