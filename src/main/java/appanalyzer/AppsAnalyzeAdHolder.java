package appanalyzer;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.R;

/**
 * The ad row of the analysis list; hidden until a native ad view is put into its container.
 */
public final class AppsAnalyzeAdHolder extends RecyclerView.ViewHolder {
    public final FrameLayout container;

    public AppsAnalyzeAdHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.ad_container);
    }
}
