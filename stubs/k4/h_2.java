// Stand-in for a chart data set of the charting library (obfuscated k4.h_2): its entry count.
package k4;

public interface h_2 {
    int g();
}
