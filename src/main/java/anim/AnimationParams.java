package anim;

/**
 * What a progress animation reports along with each value: the total it counts towards.
 */
public final class AnimationParams {
    public final long payload;

    public AnimationParams(long payload) {
        this.payload = payload;
    }
}
