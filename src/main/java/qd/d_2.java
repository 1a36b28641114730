package qd;

import java.util.Random;

/**
 * The default source of random numbers.
 */
public class d_2 {
    public static final d_2 c = new d_2();

    private final Random random;

    public d_2() {
        this(new Random());
    }

    /** A source seeded with the given value. */
    public d_2(long seed) {
        this(new Random(seed));
    }

    private d_2(Random random) {
        this.random = random;
    }

    /** A random int from from (inclusive) to until (exclusive). */
    public int d(int from, int until) {
        if (until <= from) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }
        return from + random.nextInt(until - from);
    }

    /** A random long from from (inclusive) to until (exclusive). */
    public long f(long from, long until) {
        if (until <= from) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }
        long bound = until - from;
        long value = random.nextLong() % bound;
        return from + (value < 0 ? value + bound : value);
    }
}
