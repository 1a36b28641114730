/*
 * A xorwow generator: five ints of xorshift state plus a counter that grows by 362437 per step and
 * is added to each output. The seeds fill state0, state1 and state4, which holds the complement of
 * seed1, and both seeds are mixed into the counter.
 */
package app.random;

import java.io.Serializable;

public final class XorWowRandom extends RandomSource implements Serializable {
    public int counter;
    public int state0;
    public int state1;
    public int state2;
    public int state3;
    public int state4;

    public XorWowRandom(int seed1, int seed2) {
        int seed4 = ~seed1;
        this.state0 = seed1;
        this.state1 = seed2;
        this.state2 = 0;
        this.state3 = 0;
        this.state4 = seed4;
        this.counter = (seed1 << 10) ^ (seed2 >>> 4);

        boolean haveAllZeroes = (seed1 | seed2 | 0 | 0 | seed4) == 0;
        boolean hasNonZero = !haveAllZeroes;
        if (!hasNonZero) {
            throw new IllegalArgumentException("Initial state must have at least one non-zero element.".toString());
        } else {
            // Warm up the generator state
            int i = 0;
            // 64 outputs are thrown away, so the first value returned comes from state that has
            // already been stepped.
            do {
                this.nextInt2();
                ++i;
            } while (i < 64);

        }
    }

    @Override
    public final int nextBits(int bitCount) {
        return (this.nextInt2() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public final int nextInt2() {
        // The state window shifts down by one place: state4 holds the newest word and the old
        // state0 is dropped after it is mixed in.
        int t = this.state0;
        int v = this.state4;
        this.state0 = this.state1;
        this.state1 = this.state2;
        this.state2 = this.state3;
        this.state3 = v;
        int s = t ^ (t >>> 2);
        t = s ^ (s << 1) ^ v ^ (v << 4);
        this.state4 = t;
        this.counter += 362437;
        // The counter wraps modulo 2^32, and the output is the new state4 plus the counter.
        return t + this.counter;
    }
}
