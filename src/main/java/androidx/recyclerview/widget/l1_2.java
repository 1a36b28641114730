package androidx.recyclerview.widget;

import android.view.View;

/**
 * A row of the app's lists.
 */
public abstract class l1_2 extends RecyclerView.ViewHolder {
    public l1_2(View itemView) {
        super(itemView);
    }
}
