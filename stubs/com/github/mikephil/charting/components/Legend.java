// Stand-in for MPAndroidChart's Legend: shown or not, and its text colour.
package com.github.mikephil.charting.components;

public class Legend {
    public boolean enabled = true;
    public int textColor = 0xFF000000;
}
