/*
 * A serializable RandomSource with no state of its own. Every method forwards to
 * RandomSource.defaultRandom, so all draws come from that shared instance's sequence. The int
 * constructor argument is ignored.
 */
package app.random;

import java.io.Serializable;

public final class SerializedRandom extends RandomSource implements Serializable {
    public SerializedRandom(int i) {}

    @Override
    public final int nextBits(int bitCount) {
        return defaultRandom.nextBits(bitCount);
    }

    @Override
    public final boolean nextBoolean2() {
        return defaultRandom.nextBoolean2();
    }

    @Override
    public final int nextInt2() {
        return defaultRandom.nextInt2();
    }

    @Override
    public final int nextIntRange(int from, int until) {
        // The range methods are forwarded too, so defaultRandom's own overrides do the bounding
        // instead of the base algorithm running over forwarded bits.
        return defaultRandom.nextIntRange(from, until);
    }

    @Override
    public final long nextLong2() {
        return defaultRandom.nextLong2();
    }

    @Override
    public final long nextLongRange(long from, long until) {
        return defaultRandom.nextLongRange(from, until);
    }

    @Override
    public final long nextSmallLong() {
        return defaultRandom.nextSmallLong();
    }
}
