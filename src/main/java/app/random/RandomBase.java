/*
 * Adapts the java.util.Random returned by getRandom to RandomSource, calling getRandom again on
 * every draw and passing boolean, int and long draws straight to it.
 */
package app.random;

import java.util.Random;

public abstract class RandomBase extends RandomSource {
    public abstract Random getRandom();

    // Top bitCount bits of a random int, or 0 when bitCount is 0
    @Override
    public final int nextBits(int bitCount) {
        // The mask is all ones for bitCount 1 to 32.
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public final boolean nextBoolean2() {
        return getRandom().nextBoolean();
    }

    @Override
    public final int nextInt2() {
        return getRandom().nextInt();
    }

    @Override
    public final long nextLong2() {
        return getRandom().nextLong();
    }
}
