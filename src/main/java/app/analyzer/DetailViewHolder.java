/*
 * Looks up the six child views of one inflated group row once, so filling the row later needs no
 * more lookups. The row layout must contain every id used here, or the matching field is left null
 * by findViewById.
 */
package app.analyzer;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvonor.cleaner.R;

/**
 * The views of one group row of an apps-analysis section.
 */
public final class DetailViewHolder {
    public final View itemLayout;
    public final View colorView;
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView countView;
    public final ProgressBar progressBar;

    public DetailViewHolder(View view) {
        this.itemLayout = view.findViewById(R.id.item_layout);
        this.colorView = view.findViewById(R.id.color_view);
        this.iconView = view.findViewById(R.id.iv_icon);
        this.nameView = view.findViewById(R.id.tv_name);
        this.countView = view.findViewById(R.id.tv_count);
        this.progressBar = view.findViewById(R.id.progress_bar);
    }
}
