package od;

/**
 * A size in bytes that a lambda can add to.
 */
public final class AnimationParams {
    public long size;
}
