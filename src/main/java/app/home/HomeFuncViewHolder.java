/*
 * Holds one home tool tile's name, icon, flag badge and big text views, each looked up once from
 * the inflated layout. The constructor sets a ClickDispatcher with code 1, this holder and the
 * adapter as the whole tile's click listener. MultiTypeAdapter fills these views and toggles their
 * visibility on each bind.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.R;

import app.jaltaria.ClickDispatcher;

public final class HomeFuncViewHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;
    public final TextView nameView;
    public final ImageView iconView;
    public final TextView flagView;
    public final TextView bigTextView;

    public static final int DEFAULT_TYPE = 0;

    public HomeFuncViewHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        nameView = itemView.findViewById(R.id.name);
        iconView = itemView.findViewById(R.id.icon);
        flagView = itemView.findViewById(R.id.tv_flag);
        bigTextView = itemView.findViewById(R.id.big_text);
        itemView.setOnClickListener(new ClickDispatcher(1, this, adapter));
    }
}
