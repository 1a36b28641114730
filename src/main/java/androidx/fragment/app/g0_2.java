package androidx.fragment.app;

/**
 * Holds one value: a result known without launching, or the target of an animation.
 */
public final class g0_2 {
    public final Object c;

    public g0_2(Object value) {
        this.c = value;
    }
}
