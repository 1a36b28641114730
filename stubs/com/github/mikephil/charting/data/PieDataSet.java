// Stand-in for MPAndroidChart's PieDataSet: slices with their colours and value-line settings
// (short-named fields as the app reads them: u slice space, B line offset percentage, y slice colour
// as line colour, z line colour).
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import java.util.List;

/**
 * Holds pie slices with their spacing, value-line and value-text settings behind plain getters and
 * setters.
 */
public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition {
        INSIDE_SLICE,
        OUTSIDE_SLICE
    }

    public float u;
    public float B = 75f;
    public boolean y;
    public int z = 0xFF000000;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private float valueLineWidth = 1f;
    private float valueTextSize = 17f;
    private Typeface valueTypeface;
    private ValuePosition xValuePosition = ValuePosition.INSIDE_SLICE;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(String label, List<PieEntry> entries) {
        super(entries, label);
    }

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** The colour of slice index. */
    public int e(int index) {
        return getColor(index);
    }

    /** The number of slices. */
    public int g() {
        return getEntryCount();
    }

    public float getSliceSpace() {
        return u;
    }

    /**
     * Stores the value as given, unlike MPAndroidChart, which clamps it to 0–20 dp and converts it
     * to pixels.
     */
    public void setSliceSpace(float space) {
        u = space;
    }

    public float getValueLinePart1OffsetPercentage() {
        return B;
    }

    public void setValueLinePart1OffsetPercentage(float percentage) {
        B = percentage;
    }

    public boolean isUsingSliceColorAsValueLineColor() {
        return y;
    }

    public void setUsingSliceColorAsValueLineColor(boolean using) {
        y = using;
    }

    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    public void setValueLinePart1Length(float length) {
        valueLinePart1Length = length;
    }

    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }

    public void setValueLinePart2Length(float length) {
        valueLinePart2Length = length;
    }

    public float getValueLineWidth() {
        return valueLineWidth;
    }

    public void setValueLineWidth(float width) {
        valueLineWidth = width;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /**
     * Stores the size as given, where MPAndroidChart converts dp to pixels.
     */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public ValuePosition getXValuePosition() {
        return xValuePosition;
    }

    public void setXValuePosition(ValuePosition position) {
        xValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }
}
