package app.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ads.ActionClickListener;

import com.velvonor.cleaner.R;

import kotlin.jvm.functions.Function0;

/**
 * Shows an empty-state view (icon, hint and retry button) in place of a screen's content views.
 * The empty view is added to root, hidden; the hint and the retry button are hidden until the
 * owner shows them. A click on retry calls onRetry, if set.
 */
public final class EmptyStateController {
    public final View emptyView;
    public final TextView hintView;
    public final Button retryButton;
    public Function0 onRetry;
    private final View[] contentViews;

    public EmptyStateController(View root, View[] contentViews) {
        this.contentViews = contentViews;
        ViewGroup parent = (ViewGroup) root;
        this.emptyView = LayoutInflater.from(root.getContext()).inflate(R.layout.view_empty_state, parent, false);
        this.emptyView.setVisibility(View.GONE);
        parent.addView(this.emptyView);
        this.hintView = this.emptyView.findViewById(R.id.empty_hint);
        this.retryButton = this.emptyView.findViewById(R.id.empty_retry);
        this.retryButton.setOnClickListener(new ActionClickListener(this, 1));
    }

    /** Empty hides the content views and shows the empty view; not empty does the reverse. */
    public void setEmpty(boolean empty) {
        for (View view : contentViews) {
            view.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
