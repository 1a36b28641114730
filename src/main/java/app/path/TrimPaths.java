package app.path;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Cuts a path down to a part of its length.
 */
public final class TrimPaths {
    private TrimPaths() {
    }

    /**
     * Keeps the part from start to end (fractions of the length), both moved by offset (a fraction
     * too); a part running past the end wraps round to the beginning.
     */
    public static void applyTrimPath(Path path, float start, float end, float offset) {
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        if (length == 0f || (start == 0f && end == 1f) || Math.abs(end - start - 1f) < 0.01f) {
            return;
        }
        if (start == end) {
            path.reset();
            return;
        }
        float from = length * Math.min(start, end) + length * offset;
        float to = length * Math.max(start, end) + length * offset;
        from = from % length;
        if (from < 0f) {
            from += length;
        }
        to = from + (length * Math.abs(end - start));
        Path result = new Path();
        if (to <= length) {
            measure.getSegment(from, to, result, true);
        } else {
            measure.getSegment(from, length, result, true);
            measure.getSegment(0f, to - length, result, true);
        }
        path.set(result);
    }
}
