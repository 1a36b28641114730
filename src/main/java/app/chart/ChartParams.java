/*
 * Mutable chart settings with defaults: disabled, alpha and both scales at 1, type 0, plus a value
 * array of fixed length.
 */
package app.chart;

public final class ChartParams {
    public boolean enabled = false;
    public float alpha = 1.0f;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public int type = 0;
    public final float[] values;

    public ChartParams(int size, boolean flag) {
        // The array length is fixed here; the boolean argument is not read.
        values = new float[size];
    }
}
