package fd;

import java.util.Collections;
import java.util.Map;

/**
 * The shared empty map.
 */
public final class q_2 {
    public static final Map c = Collections.emptyMap();

    private q_2() {
    }
}
