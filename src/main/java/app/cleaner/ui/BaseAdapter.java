/*
 * RecyclerView adapter backed by a single list that setItems replaces as a whole. Before each bind
 * the holder receives its item in BaseViewHolder.item, then bind gets the item and the payloads,
 * which are null for the plain bind. Subclasses build holders through createItemHolder, using an
 * inflater made from the first parent's context and reused afterwards.
 */
package app.cleaner.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.l1_2;
import androidx.recyclerview.widget.m0_2;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter extends m0_2 {
    public LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    public List items = new ArrayList();

    public void bindItem(BaseViewHolder holder, int position) {
        Object item = items.get(position);
        holder.item = item;
        holder.bind(item, null);
    }

    public void bindItem(BaseViewHolder holder, int position, List payloads) {
        Object item = items.get(position);
        holder.item = item;
        holder.bind(item, payloads);
    }

    public final void setItems(List value) {
        // Keeps the caller's list itself, not a copy, and redraws every row.
        items = value;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(l1_2 holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(l1_2 holder, int position, List payloads) {
        bindItem((BaseViewHolder) holder, position, payloads);
    }

    @Override
    public final l1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return createItemHolder(parent, viewType, inflater);
    }

    public abstract BaseViewHolder createItemHolder(ViewGroup parent, int viewType, LayoutInflater inflater);
}
