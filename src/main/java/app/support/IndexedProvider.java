package app.support;

import java.util.Random;

/**
 * A per-thread value, made on first use on each thread; kind 12 makes a Random.
 */
public final class IndexedProvider extends ThreadLocal {
    public final int kind;

    public IndexedProvider(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        switch (kind) {
            case 12:
                return new Random();
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
