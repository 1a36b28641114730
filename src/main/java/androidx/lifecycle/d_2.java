package androidx.lifecycle;

/**
 * Holds the connection (f) a suspended collector reads its source from.
 */
public class d_2 {
    public Object f;
}
