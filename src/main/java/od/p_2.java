package od;

/**
 * A mutable reference a job fills in and a later step reads (c holds the value).
 */
public final class p_2 {
    public Object c;
}
