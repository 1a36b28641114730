package edge;

import android.widget.EdgeEffect;

/** The stretch-overscroll calls of API 31 and later. */
public final class EdgeEffectApi31 {
    private EdgeEffectApi31() {
    }

    public static float getDistance(EdgeEffect effect) {
        try {
            return effect.getDistance();
        } catch (Throwable t) {
            return 0.0f;
        }
    }

    public static float pullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        try {
            return effect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable t) {
            // Some devices lack the method: pull the old way and report the whole delta used.
            effect.onPull(deltaDistance, displacement);
            return deltaDistance;
        }
    }
}
