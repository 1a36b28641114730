// Stand-in for MPAndroidChart's PieEntry: a slice value with its label and an attached object.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label, Object data) {
        super(0f, value, data);
        this.label = label;
    }

    public PieEntry(float value, String label) {
        this(value, label, null);
    }

    public String getLabel() {
        return label;
    }

    public float getValue() {
        return getY();
    }
}
