/*
 * Builds a table sized to the number of CleanState constants and fills slots 1 to 5 with their own
 * index, so an ordinal can be mapped to a switch case number.
 */
package junk;

import app.cleaner.ui.CleanState;

// Maps CleanState ordinals to the case labels used when switching on them.
public abstract class ItemTypeMap {
    public static final int[] ordinalMap;

    static {
        // Slot 0, and any slot past 5, keeps the default value 0.
        int[] is = new int[CleanState.values().length];
        try {
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[5] = 5;
        } catch (NoSuchFieldError e) {}
        ordinalMap = is;
    }
}
