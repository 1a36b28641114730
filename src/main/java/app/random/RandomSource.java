/*
 * Base class for random sources. Subclasses supply nextBits and nextInt2, and booleans, longs and
 * bounded ints and longs are derived from those two. Two shared instances live here:
 * defaultRandom, obtained from PlatformSupport, and serialRandom, which reads defaultRandom only
 * at call time, so the order in which the two fields are set does not matter.
 */
package app.random;

import app.platform.PlatformSupport;

import com.bumptech.glide.c_2;

public abstract class RandomSource {
    public static final SerializedRandom serialRandom = new SerializedRandom(0);
    public static final RandomSource defaultRandom = PlatformSupport.INSTANCE.defaultRandom();

    public abstract int nextBits(int bitCount);

    public boolean nextBoolean2() {
        return nextBits(1) != 0;
    }

    public abstract int nextInt2();

    public int nextIntRange(int from, int until) {
        // from must be strictly below until, so an empty range with equal bounds throws
        // IllegalArgumentException.
        if (!(until > from)) {
            String outrangeChecked = c_2.c(from, until);
            throw new IllegalArgumentException(outrangeChecked.toString());
        }
        int range = until - from;
        // range goes negative when until - from overflows. Integer.MIN_VALUE is the one overflow
        // kept here: from -2^31 and until 0 give a range of 2^31, which the power-of-two branch
        // serves with nextBits(31).
        if (range > 0 || range == Integer.MIN_VALUE) {
            int offset;
            // For a power of two, exactly log2(range) bits are taken. Example: range 8 has 28
            // leading zeros, so nextBits(3) gives an offset from 0 to 7.
            if (((-range) & range) == range) {
                offset = nextBits(31 - Integer.numberOfLeadingZeros(range));
            } else {
                // Rejection sampling to avoid modulo bias
                int bits2;
                int v = 0;
                do {
                    // The unsigned shift leaves a non-negative 31-bit value.
                    bits2 = nextInt2() >>> 1;
                    v = bits2 % range;
                } while ((bits2 - v + (range - 1)) < 0);
                offset = v;
            }
            return from + offset;
        }
        // Range overflowed int: draw until the value falls inside
        int value;
        do {
            value = nextInt2();
        } while (from > value || value >= until);
        return value;
    }

    public long nextLong2() {
        // The first draw forms the high word. The second draw is added sign-extended, so a
        // negative low int borrows one from the high word.
        return ((long)nextInt2() << 32) + nextInt2();
    }

    public long nextLongRange(long from, long until) {
        long value;
        if (!(until > from)) {
            String outOfRangeChecked = c_2.c(from, until);
            throw new IllegalArgumentException(outOfRangeChecked.toString());
        }
        long range = until - from;
        if (range > 0) {
            long offset;
            if (((-range) & range) == range) {
                // A power-of-two range below 2^32 keeps its single bit in the low int. n is 0 only
                // when range is 2^32 or more.
                int n = (int)range;
                if (n != 0) {
                    offset = (long)nextBits(31 - Integer.numberOfLeadingZeros(n)) & 0x0FFFFFFFFL;
                } else {
                    // n is the high word of range. Example: range 2^40 gives n = 2^8, which takes
                    // 8 high bits plus a full unsigned low int.
                    n = (int)(range >>> 0x20);
                    // n equal to 1 means range is exactly 2^32, which one unsigned int covers.
                    if (n != 1) {
                        offset = ((long)this.nextBits(31 - Integer.numberOfLeadingZeros(n)) << 32) + ((long)this.nextInt2() & 0x0FFFFFFFFL);
                    } else {
                        n = this.nextInt2();
                        offset = (long)n & 0x0FFFFFFFFL;
                    }
                }
            } else {
                // Rejection sampling to avoid modulo bias
                long remainder;
                long bits = 0;
                do {
                    bits = this.nextLong2() >>> 1;
                    remainder = bits % range;
                } while ((bits - remainder + (range - 1)) < 0);
                offset = remainder;
            }
            return from + offset;
        }
        // Range overflowed long: draw until the value falls inside
        do {
            value = this.nextLong2();
        } while (from > value || value >= until);
        return value;
    }

    public long nextSmallLong() {
        // Draws from 0 up to 2^25, exclusive.
        return nextLongRange(0, 0x02000000L);
    }
}
