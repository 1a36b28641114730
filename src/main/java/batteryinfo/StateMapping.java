package batteryinfo;

import app.cleaner.ui.CleanState;

public abstract class StateMapping {

    public static final int[] ordinalMap;

    static {
        // Sized from CleanState.values(), so CleanState needs at least six values. Indexes 1
        // to 5 map to themselves and every other entry stays 0.
        int[] mapping = new int[CleanState.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 5;
        } catch (NoSuchFieldError e) {}
        ordinalMap = mapping;
    }

}
