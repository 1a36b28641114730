package od;

/**
 * A long that a callback can set.
 */
public final class o_2 implements java.io.Serializable {
    public long c;
}
