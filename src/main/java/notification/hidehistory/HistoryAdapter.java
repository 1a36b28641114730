/*
 * Creates row holders for a BaseAdapter. The layout and holder type come from the mode fixed at
 * construction, not from the viewType that RecyclerView passes in, so every row of one adapter
 * gets the same kind of holder. Mode 0 builds HistoryViewHolder rows. Mode 1 builds ItemViewHolder
 * rows of kind 0, and any other value builds kind 1 on the statistics layout.
 */
package notification.hidehistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.cleaner.misc.ActionHandler;
import app.cleaner.ui.BaseAdapter;
import app.cleaner.ui.BaseViewHolder;

import com.velvonor.cleaner.R;

import app.util3.f_2;

import ui.viewholder.ItemViewHolder;

public final class HistoryAdapter extends BaseAdapter {

    public final int viewType;

    public HistoryAdapter(int i) {
        super();
        this.viewType = i;
    }

    @Override
    public final BaseViewHolder createItemHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
        // For example, new HistoryAdapter(0), as NotificationHideFragment creates it, takes case 0
        // for every row.
        switch (this.viewType) {
            case 0: {
                f_2.i(parent, "parent");
                // attachToRoot is false because the RecyclerView adds the row view itself.
                View inflate = inflater.inflate(R.layout.item_notification_hide_history, parent, false);
                f_2.h(inflate, "inflater.inflate(\n      …      false\n            )");
                ActionHandler actionHandler = new ActionHandler(this, 8);
                return new HistoryViewHolder(inflate, actionHandler);
            }
            case 1: {
                f_2.i(parent, "parent");
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_hide_history, parent, false);
                f_2.h(inflate2, "from(parent.context)\n   …e_history, parent, false)");
                return new ItemViewHolder(inflate2, 0);
            }
            default: {
                f_2.i(parent, "parent");
                View inflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_statistics_overview_normal_item, parent, false);
                f_2.h(inflate3, "from(parent.context).inf…rent, false\n            )");
                return new ItemViewHolder(inflate3, 1);
            }
        }
    }
}
