package g0;

import android.graphics.Point;

import java.util.Comparator;

/**
 * Orders the disk map's blocks (Points) by x, left to right. kind tells the call sites apart.
 */
public final class h_2 implements Comparator {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Integer.compare(((Point) a).x, ((Point) b).x);
    }
}
