/*
 * Row holder that caches the title, size and summary TextViews found by id in the row view; a
 * missing id leaves that field null, because findViewById returns null.
 */
package app.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.l1_2;

import com.velvonor.cleaner.R;

public final class InfoHolder extends l1_2 {
    /**
     * Has the same value, 0, as ChartHolder.viewType.
     */
    public static final int viewType = 0;
    public final TextView sizeView;
    public final TextView summaryView;
    public final TextView titleView;

    public InfoHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.sizeView = (TextView) view.findViewById(R.id.tv_size);
        this.summaryView = (TextView) view.findViewById(R.id.tv_summary);
    }
}
