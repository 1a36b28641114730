package od;

/**
 * An int that a lambda can change.
 */
public final class MutableInt {
    public int value;
}
