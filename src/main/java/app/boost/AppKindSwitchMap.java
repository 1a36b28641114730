/*
 * Built once when the class loads: an int array with one slot per CleanState constant, where slots
 * 1 to 5 hold the case numbers 1 to 5 and every other slot stays 0.
 */
package app.boost;

import app.cleaner.ui.CleanState;

// Ordinal-to-case lookup table for switches over CleanState.
public abstract class AppKindSwitchMap {
    public static final int[] ordinalMap;

    static {
        int[] map = new int[CleanState.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[4] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[5] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        ordinalMap = map;
    }
}
