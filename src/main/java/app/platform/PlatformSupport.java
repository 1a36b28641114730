package app.platform;

import app.random.RandomSource;
import app.random.StorageRandom;

/**
 * What the platform offers; here, the default random source.
 */
public final class PlatformSupport {
    public static final PlatformSupport INSTANCE = new PlatformSupport();

    private PlatformSupport() {
    }

    /**
     * A source backed by one java.util.Random per thread.
     */
    public RandomSource defaultRandom() {
        return new StorageRandom();
    }
}
