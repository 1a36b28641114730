package ui.widget;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header row of the section under the list's top in view: the adapter's own header
 * holder, bound to that section's position and drawn over the rows. The next section's header
 * pushes it up as it reaches the top.
 */
public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public final RecyclerView recyclerView;
    public final StickyHeaderAdapter adapter;
    public RecyclerView.ViewHolder header;

    public StickyHeaderDecoration(RecyclerView recyclerView, StickyHeaderAdapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter rows = recyclerView.getAdapter();
        if (rows == null || parent.getChildCount() == 0) {
            return;
        }
        int top = parent.getChildAdapterPosition(parent.getChildAt(0));
        int position = top;
        while (position >= 0 && !adapter.isHeader(position)) {
            position--;
        }
        if (position < 0) {
            return;
        }
        int viewType = rows.getItemViewType(position);
        if (header == null || header.getItemViewType() != viewType) {
            header = rows.createViewHolder(recyclerView, viewType);
        }
        // Bound on every draw, so the header follows its section's switch.
        rows.bindViewHolder(header, position);
        View view = header.itemView;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int left = parent.getPaddingLeft();
        view.measure(
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY), left + parent.getPaddingRight(), params.width),
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED), 0, params.height));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        float offset = 0f;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition > top && adapter.isHeader(childPosition)) {
                offset = Math.min(0, child.getTop() - parent.getPaddingTop() - view.getHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(left, parent.getPaddingTop() + offset);
        view.draw(canvas);
        canvas.restore();
    }
}
