// Stand-in for a chart component of the charting library (obfuscated j4.a_2): enabled flag, text size and colour.
package j4;

public class a_2 {
    public boolean a = true;
    public float d;
    public int e;
}
