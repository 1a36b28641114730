// Stand-in for a chart axis of the charting library (obfuscated j4.h_2): label count and grid-line flag.
package j4;

public class h_2 extends a_2 {
    public int o;
    public boolean r = true;
}
