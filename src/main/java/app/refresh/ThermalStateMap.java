package app.refresh;

import app.cleaner.ui.CleanState;

// Maps CleanState ordinals to the case labels of the cooler's state switch.
public abstract class ThermalStateMap {
    public static final int[] ordinalMap;

    static {
        // Ordinal 0 (IDLE) and any slot left unset stay 0, which selects no branch.
        int[] map = new int[CleanState.values().length];
        map[CleanState.SCANNING.ordinal()] = 1;
        map[CleanState.SCANNED.ordinal()] = 2;
        map[CleanState.CLEANING.ordinal()] = 3;
        map[CleanState.CLEANED.ordinal()] = 4;
        map[CleanState.COOLING.ordinal()] = 5;
        ordinalMap = map;
    }
}
