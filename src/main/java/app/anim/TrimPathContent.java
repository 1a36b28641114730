package app.anim;

/**
 * A trim of a path: start and end in percent of its length, offset in degrees; hidden ones are
 * not applied.
 */
public final class TrimPathContent {
    public final Value start;
    public final Value end;
    public final Value offset;
    public boolean hidden;

    public TrimPathContent(float start, float end, float offset, boolean hidden) {
        this.start = new Value(start);
        this.end = new Value(end);
        this.offset = new Value(offset);
        this.hidden = hidden;
    }

    /** A value that an animation may change. */
    public static final class Value {
        public float value;

        public Value(float value) {
            this.value = value;
        }
    }
}
