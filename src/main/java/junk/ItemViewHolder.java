/*
 * Row holder for the clean-result list, used by both group headers and child entries. bind either
 * fills the whole row or, when given a payload, refreshes only the checkbox (payload 0) or the
 * expand arrow (payload 1). Checkbox changes write back into the adapter's item list: a group
 * pushes its state to its children, while a child finds its group header above it and recomputes
 * the group's checked state. A click on a group row toggles expansion through the adapter.
 */
package junk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.cleaner.ui.CheckableViewHolder;
import theme.ColorStateListHelper;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;
import format.FileSizeFormatter;
import graphics.DrawableUtils;
import app.tasks2.DispatchRunnable;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ItemViewHolder extends CheckableViewHolder implements CompoundButton.OnCheckedChangeListener {
    /**
     * The item last bound to this row; the listeners read the adapter's list by position instead.
     */
    public JunkItem2 item2;
    public final ResultAdapter adapter2;

    public ItemViewHolder(ResultAdapter adapter, View view) {
        super(adapter, view);
        this.adapter2 = adapter;
        // Not every layout has a checkbox; when one is present it is tinted with the accent colour
        // from preferences and listens to this holder.
        CheckBox checkBox = (CheckBox) findViewCached(R.id.checkbox);
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(this);
            Context ctx = checkBox.getContext();
            i8.f_2.h(ctx, "it.context");
            checkBox.setButtonTintList(ColorStateListHelper.colorStateList(CleanerPref.INSTANCE.getColorAccent(), ctx));
        }
    }

    @Override
    public final void bind(Object obj, List list) {
        JunkItem2 data = (JunkItem2) obj;
        i8.f_2.i(data, "data");
        this.item2 = data;
        CheckBox checkBox = (CheckBox) findViewCached(R.id.checkbox);
        // The listener is detached while the box is set in code, so setChecked during binding does
        // not fire onCheckedChanged and write the state back into the model; it is attached again
        // at the end.
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(null);
        }
        if (list != null && !list.isEmpty()) {
            // Only the first payload is looked at; payload 0 touches just the checkbox.
            if (i8.f_2.b(fd.n_2.K0(list), 0)) {
                if (checkBox != null) {
                    checkBox.setChecked(data.checked);
                }
            } else if (i8.f_2.b(fd.n_2.K0(list), 1) && (data instanceof JunkGroup)) {
                ImageView imageView = (ImageView) findViewCached(R.id.expand_arrow);
                if (imageView != null) {
                    imageView.setVisibility(0);
                    imageView.setRotation(((JunkGroup) data).expanded ? 180.0f : 0.0f);
                }
            }
        } else {
            // With no payload the row is bound in full; note that the title view gets getSummary
            // and the desc view gets getTitle.
            data.bindIcon((ImageView) findViewCached(R.id.icon));
            TextView textView = (TextView) findViewCached(R.id.title);
            if (textView != null) {
                textView.setText(data.getSummary());
            }
            TextView textView2 = (TextView) findViewCached(R.id.desc);
            if (textView2 != null) {
                textView2.setText(data.getTitle());
                // Pinned items are kept to one line.
                textView2.setSingleLine(data.pinned);
            }
            TextView textView3 = (TextView) findViewCached(R.id.tail);
            // The size is formatted with 1024 as the base, and the same text goes to the tail and,
            // on group rows, to the total size.
            long j10 = data.size;
            if (textView3 != null) {
                textView3.setText(fd.i_2.q0(FileSizeFormatter.formatSize(j10, 1024L), ""));
            }
            if (checkBox != null) {
                checkBox.setChecked(data.checked);
            }
            if (data instanceof JunkGroup) {
                ImageView imageView2 = (ImageView) findViewCached(R.id.expand_arrow);
                if (imageView2 != null) {
                    imageView2.setVisibility(0);
                    imageView2.setRotation(((JunkGroup) data).expanded ? 180.0f : 0.0f);
                }
                // Group rows put a round background, tinted with the primary colour, behind the
                // icon; child rows clear that background further down.
                Context context = this.itemView.getContext();
                Object lock = i0.f_2.a;
                Drawable drawableLoad = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_round_bg);
                if (drawableLoad != null) {
                    View viewFindViewCached = findViewCached(R.id.icon);
                    ImageView imageView3 = (ImageView) viewFindViewCached;
                    if (imageView3 != null) {
                        imageView3.setBackground(DrawableUtils.tint(drawableLoad, CleanerPref.INSTANCE.getColorPrimary()));
                    }
                }
                TextView textView4 = (TextView) findViewCached(R.id.total_size);
                if (textView4 != null) {
                    textView4.setText(fd.i_2.q0(FileSizeFormatter.formatSize(j10, 1024L), ""));
                }
            } else {
                // Child rows show the desc line, and they show the suspected-trash hint only for
                // items marked done (visibility 0 is VISIBLE, 8 is GONE).
                TextView textView5 = (TextView) findViewCached(R.id.desc);
                if (textView5 != null) {
                    textView5.setVisibility(0);
                }
                ImageView imageView4 = (ImageView) findViewCached(R.id.icon);
                if (imageView4 != null) {
                    imageView4.setBackground(null);
                }
                TextView textView6 = (TextView) findViewCached(R.id.sub_info);
                if (textView6 != null) {
                    textView6.setVisibility(!data.done ? 8 : 0);
                    CleanerApp context2 = CleanerApp.instance;
                    i8.f_2.f(context2);
                    textView6.setText(context2.getString(R.string.trash_suspected_tip));
                }
            }
        }
        // The listener is attached again only after every setChecked above has run.
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z2) {
        JunkItem2 item2;
        // -1 is RecyclerView.NO_POSITION: the row has no adapter position, for example while it is
        // being removed, so there is nothing to update.
        if (getBindingAdapterPosition() == -1) {
            return;
        }
        ResultAdapter adapter2 = this.adapter2;
        JunkItem2 junkItem2 = (JunkItem2) adapter2.items.get(getBindingAdapterPosition());
        junkItem2.checked = z2;
        if (junkItem2 instanceof JunkGroup) {
            // A group sends its new state to all of its children through the adapter.
            adapter2.updateGroupChecked((JunkGroup) junkItem2, getBindingAdapterPosition());
            return;
        }
        // find the group header this child belongs to
        Iterator it = adapter2.items.subList(0, getBindingAdapterPosition()).iterator();
        // The scan runs down from the top of the list and stops at the first group with the same
        // JunkType as this row. So it relies on each type having one group header; with two
        // headers of one type, the upper one would be chosen.
        while (true) {
            if (!it.hasNext()) {
                item2 = null;
                break;
            } else {
                item2 = (JunkItem2) it.next();
                if ((item2 instanceof JunkGroup) && item2.type == junkItem2.type) {
                    break;
                }
            }
        }
        JunkItem2 junkItem22 = item2;
        if (junkItem22 == null) {
            return;
        }
        JunkGroup junkGroup = (JunkGroup) junkItem22;
        // Only an expanded group is recomputed. It becomes checked only when every child is
        // checked, and an empty child list leaves it checked.
        if (junkGroup.expanded) {
            Iterable iterable = (Iterable) junkGroup.children;
            boolean z6 = true;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    if (!((JunkItem2) it2.next()).checked) {
                        z6 = false;
                        break;
                    }
                }
            }
            junkGroup.checked = z6;
            // The group refresh is posted to the RecyclerView, so it runs after this checkbox
            // callback has returned.
            adapter2.recycler.post(new DispatchRunnable(24, adapter2, junkGroup));
        }
    }

    @Override
    public final void onClick(View view) {
        if (getBindingAdapterPosition() == -1) {
            return;
        }
        ResultAdapter resultAdapter = this.adapter2;
        JunkItem2 junkItem2 = (JunkItem2) resultAdapter.items.get(getBindingAdapterPosition());
        // A group row flips its expanded flag first, so the adapter then knows whether to insert
        // or remove the children; clicks on other views in a group row are ignored.
        if (junkItem2 instanceof JunkGroup) {
            if (i8.f_2.b(view, this.itemView)) {
                JunkGroup junkGroup = (JunkGroup) junkItem2;
                junkGroup.expanded = !junkGroup.expanded;
                resultAdapter.toggleExpand(junkGroup, getBindingAdapterPosition());
                return;
            }
            return;
        }
        // Child rows hand whole-row clicks to the base holder.
        if (i8.f_2.b(view, this.itemView)) {
            super.onClick(view);
        }
    }
}
