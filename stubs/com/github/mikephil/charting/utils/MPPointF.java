// Stand-in for MPAndroidChart's MPPointF: a point (d = x, e = y) taken from and given back to a pool.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float d;
    public float e;

    public static MPPointF b(float x, float y) {
        MPPointF point = new MPPointF();
        point.d = x;
        point.e = y;
        return point;
    }

    /** Gives the point back; this stand-in keeps no pool. */
    public static void d(MPPointF point) {
    }
}
