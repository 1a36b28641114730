package fd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Array helpers (the Kotlin collection functions these callers use).
 */
public final class i_2 {
    private i_2() {
    }

    /** The array's elements joined into one text with separator between them. */
    public static CharSequence q0(Object[] array, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(array[i]);
        }
        return sb;
    }

    /** The array's elements as a new list. */
    public static List p0(Object[] array) {
        return new ArrayList(Arrays.asList(array));
    }
}
