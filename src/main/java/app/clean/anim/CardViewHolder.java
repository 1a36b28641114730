/*
 * Binds one CleanedTipItem into whichever of the three layouts TipAdapter inflated for it. An item
 * flagged showContainer receives the adapter's shared containerView, a showRate item gets the rate
 * card wired to FeedbackRateClickListener, and any other item is filled as a plain tip. Clicking
 * the tip button starts that item's target activity and finishes the host activity.
 */
package app.clean.anim;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;

import app.cleaner.misc2.AppUtils;

import app.cleaner.ui.BaseViewHolder;

import java.util.List;

import core.AppContext;

import graphics.DrawableUtils;

import compat.ContextColors;


import app.util2.Utils;

public final class CardViewHolder extends BaseViewHolder implements View.OnClickListener {

    public final TipAdapter adapter;
    public final int primaryColor;

    public CardViewHolder(TipAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        // Read once per holder and kept final, so holders created before the preference changes
        // keep the old color.
        primaryColor = CleanerPref.INSTANCE.getColorPrimary();

        TextView postButton = (TextView) findViewCached(R.id.button);
        // One holder class serves all three layouts, and a view may be missing from some of them,
        // so each lookup here is null-checked.
        if (postButton != null) {
            postButton.setOnClickListener(this);
            postButton.setTextColor(primaryColor);
        }

        Button rate = (Button) findViewCached(R.id.rate);

        if (rate != null) {
            Drawable background = rate.getBackground();
            background = DrawableUtils.tint(background, primaryColor);
            rate.setBackground(background);
        }

        TextView feedBack = (TextView) findViewCached(R.id.feedback);
        if (feedBack != null) {
            feedBack.setTextColor(primaryColor);
        }

    }

    @Override
    public final void bind(Object data, List payloads) {
        CleanedTipItem dataItem = (CleanedTipItem) data;

        // The flag order matches TipAdapter.getItemViewType: showContainer wins over showRate, and
        // both win over the plain tip, so each branch finds the views of its own layout.
        if (dataItem.showContainer) {
            ViewGroup container = (ViewGroup) findViewCached(R.id.container);
            // The child-count check keeps a rebind from adding the view twice; when the adapter
            // has no container view yet, the card stays as it is until setContainerView notifies
            // this position.
            if (container != null && container.getChildCount() <= 0 && adapter.containerView != null) {
                View v = adapter.containerView;
                // A view can have only one parent, so it is detached from any earlier card before
                // being added here.
                Utils.removeFromParent(v);
                container.addView(v);
                container.setVisibility(View.VISIBLE);
            }
        } else if (dataItem.showRate) {
            // These three views are looked up without null checks, so the rate layout must contain
            // all of them.
            TextView summary = (TextView) findViewCached(R.id.summary);
            summary.setText(adapter.activity.getString(R.string.like_app_go_rate,
                    AppUtils.getAppTitle()));
            // Action 0 is the feedback button and action 1 the rate button.
            findViewCached(R.id.feedback).setOnClickListener(new FeedbackRateClickListener(adapter, 0));
            findViewCached(R.id.rate).setOnClickListener(new FeedbackRateClickListener(adapter, 1));
        } else {
            ImageView icon = (ImageView) findViewCached(R.id.icon);
            if (icon != null) {
                if (dataItem.tintIcon) {
                    Context context = icon.getContext();
                    // Read only for its class initialization side effect.
                    Object colors = ContextColors.value;
                    Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, dataItem.icon);
                    drawable = Utils.tintDrawable(drawable, primaryColor);
                    icon.setImageDrawable(drawable);
                } else {
                    icon.setImageResource(dataItem.icon);
                }
                // iconBgColor is a color resource id and is resolved through the application's
                // resources, not the icon's context.
                icon.setBackgroundColor(CleanerApp.instance.getResources().getColor(dataItem.iconBgColor));
            }

            TextView tvTitle = (TextView) findViewCached(R.id.title);
            if (tvTitle != null) {
                tvTitle.setText(dataItem.titleRes);
            }

            TextView tvDesc = (TextView) findViewCached(R.id.desc);
            if (tvDesc != null) {
                tvDesc.setText(dataItem.descRes);
            }

            TextView tvBtn = (TextView) findViewCached(R.id.button);
            if (tvBtn != null) {
                tvBtn.setText(dataItem.btnTextRes);
            }
        }

    }

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onClick(View v) {
        // Does nothing when AppContext.isInvalid reports the activity.
        if (AppContext.isInvalid(adapter.activity)) return;

        // NO_POSITION is returned while the holder is unbound or being removed, and then there is
        // no item to read.
        if (v.getId() == R.id.button && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
            CleanedTipItem itemData = (CleanedTipItem) adapter.items.get(getBindingAdapterPosition());

            Intent intent = new Intent(adapter.activity, itemData.targetClass);
            adapter.activity.startActivity(intent);
            // The host activity is finished after the start, so the tip screen does not stay
            // behind the opened feature.
            adapter.activity.finish();
        }
    }
}
