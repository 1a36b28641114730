package app.random;

/**
 * The default random source: c is the shared instance, b() a fair coin.
 */
public final class d_2 {
    public static final d_2 c = new d_2();

    private d_2() {
    }

    public boolean b() {
        return RandomSource.serialRandom.nextBoolean2();
    }
}
