package app.boost;

import app.cleaner.ui.AppKind;

// Ordinal-to-case lookup table for switches over AppKind.
public abstract class AppKindSwitchMap {
    public static final int[] $SwitchMap$app$cleaner$ui$AppKind;

    static {
        // The array is sized by the enum's constant count. Ordinal 0 and any slot left unset stay
        // 0, which selects the default branch.
        int[] map = new int[AppKind.values().length];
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
        $SwitchMap$app$cleaner$ui$AppKind = map;
    }
}
