/*
 * Builds a table once, at class load, that maps c_2 ordinals 0 to 7 to the numbers 1 to 8. Ordinal
 * 6 takes 3, which pushes ordinals 2 to 5 up to 4 to 7. Any ordinal not set stays 0.
 */
package datastore;

public abstract class OrdinalMapHolder {
    public static final int[] ordinalMap;
    static {
        int[] values = new int[com.applovin.impl.mediation.ads.c_2._values().length];
        values[0] = 1;
        values[1] = 2;
        values[6] = 3;
        values[2] = 4;
        values[3] = 5;
        values[4] = 6;
        values[5] = 7;
        values[7] = 8;
        ordinalMap = values;
    }
}
