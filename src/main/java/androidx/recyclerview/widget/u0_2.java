package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;

/**
 * Item decoration whose subclasses set the offsets of one row through d.
 */
public abstract class u0_2 extends RecyclerView.ItemDecoration {
    public abstract void d(Rect outRect, View view, RecyclerView parent);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        d(outRect, view, parent);
    }
}
