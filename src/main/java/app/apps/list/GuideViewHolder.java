package app.apps.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.R;

import app.cleaner.misc2.Callback;
import app.util3.CommonUtils;

/**
 * The guide row shown above the list without usage access: its button asks for usage access
 * (permission type 2). The activity reloads sizes in onResume once access is granted.
 */
public final class GuideViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AppListAdapter adapter;

    public GuideViewHolder(AppListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemView.findViewById(R.id.btn_grant).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        CommonUtils.requestPermission(adapter.getActivity(), 2, new Callback() {
        });
    }
}
