/*
 * Lists CleanedTipItem cards and inflates a different layout for container, rate and plain tip
 * items, all bound by CardViewHolder. It holds the host activity that the holders use for strings
 * and navigation. It also holds the one containerView that a container card adopts on bind, and
 * setContainerView refreshes that card when the view arrives.
 */
package app.clean.anim;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvonor.cleaner.R;

import util.ArgChecks;

import app.cleaner.ui.BaseAdapter;
import app.cleaner.ui.BaseViewHolder;

import java.util.Iterator;

public final class TipAdapter extends BaseAdapter {
    public final Activity activity;

    public View containerView;

    public final int typeContainer = 1;
    public final int typeTip = 2;
    public final int typeRate = 3;

    public TipAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemViewType(int position) {
        // The flag order here must match CardViewHolder.bind, or a holder would look for views its
        // layout does not have.
        CleanedTipItem data = (CleanedTipItem) this.items.get(position);
        if (data.showContainer) {
            return typeContainer;
        } else if (data.showRate) {
            return typeRate;
        } else {
            return typeTip;
        }
    }

    @Override
    public final BaseViewHolder createItemHolder(ViewGroup parent, int viewType,
                                                 LayoutInflater layoutInflater) {
        if (viewType == typeContainer) {
            View v = layoutInflater.inflate(R.layout.card_container_list_item, parent, false);
            // The container card starts hidden; CardViewHolder shows its container only after
            // adding the container view.
            v.setVisibility(View.GONE);
            return new CardViewHolder(this, v);
        } else if (viewType == typeRate) {
            View v = layoutInflater.inflate(R.layout.card_result_rate, parent, false);
            return new CardViewHolder(this, v);
        } else if (viewType == typeTip) {
            View v = layoutInflater.inflate(R.layout.cleaned_tip_item, parent, false);
            return new CardViewHolder(this, v);
        } else {
            throw new IllegalArgumentException(ArgChecks.concat("unknown view type: ", viewType));
        }
    }

    /**
     * Stores the view first, so a container item that binds later also picks it up, and then
     * refreshes only the first item flagged showContainer. Example: for items [junkClean,
     * containerItem], index ends at 1 and position 1 is rebound; without a container item, index
     * becomes -1 and nothing is notified.
     */
    public void setContainerView(View view) {
        containerView = view;

        Iterator it = items.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (((CleanedTipItem) it.next()).showContainer) {
                break;
            } else {
                ++index;
            }
        }

        if (index >= 0 && index < getItemCount()) {
            notifyItemChanged(index);
        }
    }
}
