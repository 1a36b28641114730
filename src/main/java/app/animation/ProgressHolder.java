package app.animation;

import com.airbnb.lottie.LottieDrawable;

/**
 * A drawable whose progress follows a value inside a range.
 */
public final class ProgressHolder {
    public LottieDrawable drawable;
    public final State progressState = new State();

    /** The current value and the range it moves in; no range means no progress. */
    public static final class State {
        public Range range;
        public float value;
    }

    /** The bounds of a value. */
    public static final class Range {
        public final float min;
        public final float max;

        public Range(float min, float max) {
            this.min = min;
            this.max = max;
        }
    }
}
