// Stand-in for the chart description of the charting library (obfuscated j4.c_2): its text.
package j4;

public class c_2 extends a_2 {
    public String f = "";
}
