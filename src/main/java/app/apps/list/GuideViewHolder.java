package app.apps.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.R;

import app.util3.CommonUtils;
import pro.PurchaseUiCallback;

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
        // a kind above 2: the result is left to onResume
        CommonUtils.requestPermission(adapter.getActivity(), 2, new PurchaseUiCallback(adapter.getActivity(), 3));
    }
}
