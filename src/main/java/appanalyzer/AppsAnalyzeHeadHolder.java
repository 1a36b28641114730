/*
 * Looks up the views of the summary head at the top of the app-analysis list once, from the
 * inflated layout; the text itself is set by whoever binds the holder.
 */
package appanalyzer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.R;

/**
 * The summary head of the analysis list: app count, system, user, unreadable and analyzed counts,
 * and the total APK size.
 */
public final class AppsAnalyzeHeadHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final TextView countText;
    public final TextView sysCountText;
    public final TextView userCountText;
    public final TextView splitCountText;
    public final TextView enabledCountText;
    public final TextView sizeText;

    public AppsAnalyzeHeadHolder(View itemView) {
        super(itemView);
        // Kept so formatted count and size strings can be loaded when the head is bound.
        context = itemView.getContext();
        countText = itemView.findViewById(R.id.tv_count);
        sysCountText = itemView.findViewById(R.id.tv_sys_count);
        userCountText = itemView.findViewById(R.id.tv_user_count);
        splitCountText = itemView.findViewById(R.id.tv_split_count);
        enabledCountText = itemView.findViewById(R.id.tv_enabled_count);
        sizeText = itemView.findViewById(R.id.tv_size);
    }
}
