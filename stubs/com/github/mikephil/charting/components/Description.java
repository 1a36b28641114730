// Stand-in for MPAndroidChart's Description: the chart's corner text, shown or not.
package com.github.mikephil.charting.components;

public class Description {
    public boolean enabled = true;
    public String text = "";
}
