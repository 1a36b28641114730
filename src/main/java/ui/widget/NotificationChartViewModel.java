package ui.widget;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.support.TouchDragHandler;

/**
 * The fast scroller of a list: a track (thumbView) along the list's end edge, a thumb
 * (scrollBarView) that follows the scroll position and can be dragged, and a popup with the text
 * of the first shown item. The views live in the list's overlay, laid out by FastScrollUpdater
 * (mode 1); the bar shows while the list scrolls and hides again 1.5 s after the last scroll or drag.
 */
public final class NotificationChartViewModel {
    private static final long AUTO_HIDE_DELAY = 1500;

    public final View view;
    public final RecyclerViewHelper viewHelper;
    public final View thumbView;
    public final View scrollBarView;
    public final AppCompatTextView popupView;
    /** The view a press must hit to start a drag (the thumb). */
    public final View handleView;
    /** The view in which a vertical move starts a drag (the track). */
    public final View touchAreaView;
    public final AnimationHelper animationHelper;
    public final int touchSlop;
    public final int thumbWidth;
    public final int scrollBarWidth;
    public final int scrollBarHeight;
    public final int handleHeight;
    public boolean enabled = true;
    public boolean dragging;
    public boolean scrollbarVisible;
    /** The thumb's distance from the top of the track. */
    public int scrollBarOffset;
    public int offset;
    public float downX;
    public float downY;
    public float lastY;
    public float dragStartY;
    public int dragStartOffset;

    private final Runnable autoHide = new FastScrollUpdater(this, 0);
    private final Runnable relayout = new FastScrollUpdater(this, 1);
    private final Runnable show = new FastScrollUpdater(this, 2);

    public NotificationChartViewModel(RecyclerViewHelper viewHelper, View trackView, View thumbView, AppCompatTextView popupView) {
        RecyclerView list = viewHelper.recyclerView;
        this.view = list;
        this.viewHelper = viewHelper;
        this.thumbView = trackView;
        this.scrollBarView = thumbView;
        this.popupView = popupView;
        this.handleView = thumbView;
        this.touchAreaView = trackView;
        this.animationHelper = new ViewFader(list);
        this.touchSlop = ViewConfiguration.get(list.getContext()).getScaledTouchSlop();
        this.thumbWidth = trackView.getLayoutParams().width;
        this.scrollBarWidth = thumbView.getLayoutParams().width;
        this.scrollBarHeight = thumbView.getLayoutParams().height;
        this.handleHeight = scrollBarHeight;
        list.getOverlay().add(trackView);
        list.getOverlay().add(thumbView);
        list.getOverlay().add(popupView);
        list.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> relayout.run());
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                show.run();
                relayout.run();
            }
        });
        TouchDragHandler touchHandler = new TouchDragHandler(this);
        list.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                return touchHandler.handleTouch(event);
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                touchHandler.handleTouch(event);
            }
        });
    }

    /** The list's padding, inside which the bar is laid out. */
    public Rect getPadding() {
        return new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    /** The area of the track: the list less its padding. */
    public Rect getBounds() {
        Rect padding = getPadding();
        return new Rect(padding.left, padding.top, view.getWidth() - padding.right, view.getHeight() - padding.bottom);
    }

    /** The room the thumb can move in. */
    private int getThumbRange() {
        Rect bounds = getBounds();
        return Math.max(bounds.height() - scrollBarHeight, 0);
    }

    /** Shows the bar only when the list can scroll, and puts the thumb at the scroll position. */
    public void updateScrollbarState() {
        RecyclerView list = viewHelper.recyclerView;
        int scrollRange = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent();
        scrollbarVisible = scrollRange > 0;
        int position = scrollbarVisible ? (int) ((long) getThumbRange() * list.computeVerticalScrollOffset() / scrollRange) : 0;
        scrollBarOffset = position;
        offset = position;
    }

    /** Scrolls the list so that the thumb sits at the offset (clamped to the track). */
    public void scrollToOffset(int newOffset) {
        RecyclerView list = viewHelper.recyclerView;
        int thumbRange = getThumbRange();
        int clamped = Math.max(0, Math.min(newOffset, thumbRange));
        int scrollRange = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent();
        if (thumbRange == 0 || scrollRange <= 0) {
            return;
        }
        int target = (int) ((long) scrollRange * clamped / thumbRange);
        list.scrollBy(0, target - list.computeVerticalScrollOffset());
    }

    /** While dragging, the list's parents leave the touches to the bar and the bar stays shown. */
    public void setDragging(boolean dragging) {
        if (this.dragging == dragging) {
            return;
        }
        this.dragging = dragging;
        if (view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(dragging);
        }
        handleView.setPressed(dragging);
        if (dragging) {
            view.removeCallbacks(autoHide);
            ((ViewFader) animationHelper).fadeIn(thumbView, scrollBarView);
        } else {
            postAutoHideScrollbar();
        }
        relayout.run();
    }

    /** Whether the point (in the list's coordinates) falls on the view. */
    public boolean isInside(View target, float x, float y) {
        return x >= target.getLeft() && x < target.getRight() && y >= target.getTop() && y < target.getBottom();
    }

    /** Lays out an overlay view at the given place in the list. */
    public void layoutView(View target, int left, int top, int right, int bottom) {
        target.layout(left, top, right, bottom);
    }

    /** Hides the bar after the delay, unless something shows it again before. */
    public void postAutoHideScrollbar() {
        view.removeCallbacks(autoHide);
        view.postDelayed(autoHide, AUTO_HIDE_DELAY);
    }
}
