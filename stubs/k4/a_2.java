// Stand-in for chart data of the charting library (obfuscated k4.a_2): its entry count.
package k4;

public interface a_2 {
    int g();
}
