/*
 * Runnable that performs one of three fast-scroller jobs on a NotificationChartViewModel, chosen
 * by mode. Mode 0 slides and fades out the thumb and scrollbar unless a drag is in progress. Mode
 * 1 is a layout pass that places the thumb, the scrollbar and the popup title inside the view's
 * padding, taking the popup text from the RecyclerView's first child. Other modes fade the two
 * views in and post the auto-hide. Modes 0 and 2 share the ViewFader's shown flag, so a repeated
 * hide or show does not restart an animation.
 */
package ui.widget;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;


import java.util.Objects;

import xd.x_2;

public final class FastScrollUpdater implements Runnable {
    public final int mode;
    public final NotificationChartViewModel owner;

    public FastScrollUpdater(NotificationChartViewModel notificationChartViewModel, int mode) {
        this.mode = mode;
        this.owner = notificationChartViewModel;
    }

    @Override
    public final void run() {
        int currentMode = mode;
        NotificationChartViewModel notificationChartViewModel = owner;
        switch (currentMode) {
            case 0:
                // A drag keeps the scroller on screen. shown is checked and cleared before
                // animating, so a second hide request does nothing.
                if (!notificationChartViewModel.dragging) {
                    View thumbView = notificationChartViewModel.thumbView;
                    View scrollBarView = notificationChartViewModel.scrollBarView;
                    ViewFader fastScrollerViewModel = (ViewFader) notificationChartViewModel.animationHelper;
                    if (fastScrollerViewModel.shown) {
                        fastScrollerViewModel.shown = false;
                        View rootView = fastScrollerViewModel.view;
                        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
                        boolean isRtl = rootView.getLayoutDirection() == 1;
                        float width = Math.max(thumbView.getWidth(), scrollBarView.getWidth());
                        // The views slide out by the wider of their widths, but only when the
                        // thumb touches the edge on its side. In LTR a thumb whose right equals
                        // the root width moves +width; in RTL a thumb at left 0 moves -width;
                        // otherwise they fade in place. Example: widths 8 and 24, LTR, flush
                        // right, give translationX 24.
                        float offset = !isRtl ? thumbView.getRight() != rootView.getWidth() ? 0.0f : width : thumbView.getLeft() == 0 ? -width : 0.0f;
                        thumbView.animate()
                                .alpha(0)
                                .translationX(offset)
                                .setDuration(200)
                                .setInterpolator(ViewFader.fadeOutInterpolator)
                                .start();
                        scrollBarView.animate()
                                .alpha(0)
                                .translationX(offset)
                                .setDuration(200)
                                .setInterpolator(ViewFader.fadeOutInterpolator)
                                .start();
                    }
                }
                return;
            case 1:
                notificationChartViewModel.updateScrollbarState();
                View thumbView = notificationChartViewModel.thumbView;
                thumbView.setVisibility(notificationChartViewModel.scrollbarVisible ? View.VISIBLE : View.INVISIBLE);
                View scrollBarView = notificationChartViewModel.scrollBarView;
                scrollBarView.setVisibility(notificationChartViewModel.scrollbarVisible ? View.VISIBLE : View.INVISIBLE);
                boolean visible = notificationChartViewModel.scrollbarVisible;
                AppCompatTextView title = notificationChartViewModel.popupView;
                // With the scroller hidden, the popup is hidden too and no layout work is done.
                if (!visible) {
                    title.setVisibility(View.INVISIBLE);
                } else {
                    View recyclerView = notificationChartViewModel.view;
                    int layoutDirection = recyclerView.getLayoutDirection();
                    thumbView.setLayoutDirection(layoutDirection);
                    scrollBarView.setLayoutDirection(layoutDirection);
                    title.setLayoutDirection(layoutDirection);
                    boolean isRtl = layoutDirection == 1;
                    int scrollViewWidth = recyclerView.getWidth();
                    int scrollViewHeight = recyclerView.getHeight();
                    Rect insets = notificationChartViewModel.getPadding();
                    int thumbWidth = notificationChartViewModel.thumbWidth;
                    // thumbView spans the inner height beside the right padding edge, or the left
                    // one in RTL. The max keeps its bottom from rising above its top when the
                    // padding exceeds the height. Example: width 1080, right inset 0 and
                    // thumbWidth 24 give left 1056.
                    int thumbLeft = isRtl ? insets.left : scrollViewWidth - insets.right - thumbWidth;
                    int thumbTop = insets.top;
                    notificationChartViewModel.layoutView(thumbView, thumbLeft, thumbTop, thumbLeft + thumbWidth, Math.max(scrollViewHeight - insets.bottom, thumbTop));
                    int scrollBarWidth = notificationChartViewModel.scrollBarWidth;
                    int scrollBarLeft = isRtl ? insets.left : (scrollViewWidth - insets.right) - scrollBarWidth;
                    // scrollBarView sits scrollBarOffset below the top inset, scrollBarHeight
                    // tall, on the same edge as thumbView.
                    int scrollBarTop = notificationChartViewModel.scrollBarOffset + insets.top;
                    int scrollBarHeight = notificationChartViewModel.scrollBarHeight;
                    notificationChartViewModel.layoutView(scrollBarView, scrollBarLeft, scrollBarTop, scrollBarLeft + scrollBarWidth, scrollBarTop + scrollBarHeight);
                    RecyclerViewHelper sectionedRecyclerScrollProgress = notificationChartViewModel.viewHelper;
                    PopupTextProvider adapter = sectionedRecyclerScrollProgress.popupTextProvider;
                    RecyclerView recyclerView2 = sectionedRecyclerScrollProgress.recyclerView;
                    // An explicit popupTextProvider wins; otherwise the adapter is used only if it
                    // implements PopupTextProvider, and with neither there is no popup text.
                    if (adapter == null) {
                        RecyclerView.Adapter rawAdapter = recyclerView2.getAdapter();
                        adapter = rawAdapter instanceof PopupTextProvider ? (PopupTextProvider) rawAdapter : null;
                    }
                    String text = null;
                    if (adapter != null) {
                        // -1 matches RecyclerView.NO_POSITION, so no children, no layout manager
                        // or an unplaced first child all leave text null.
                        int firstItemAdapterPosition = -1;
                        if (recyclerView2.getChildCount() != 0) {
                            View firstChild = recyclerView2.getChildAt(0);
                            if (sectionedRecyclerScrollProgress.getLayoutManager() != null) {
                                firstItemAdapterPosition = recyclerView2.getChildLayoutPosition(firstChild);
                            }
                        }
                        if (firstItemAdapterPosition != -1) {
                            text = adapter.getPopupText(firstItemAdapterPosition);
                        }
                    }
                    // Null or empty text hides the popup and skips its placement.
                    boolean hasText = !TextUtils.isEmpty(text);
                    title.setVisibility(hasText ? View.VISIBLE : View.INVISIBLE);
                    if (hasText) {
                        // The cast requires the title's layout params to be
                        // FrameLayout.LayoutParams; their margins and gravity drive the placement
                        // below.
                        android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) title.getLayoutParams();
                        // Measuring runs only when the text changes, otherwise the last measured
                        // size is reused. The space offered excludes the insets, the scrollbar
                        // width and the title's margins.
                        if (!Objects.equals(title.getText(), text)) {
                            title.setText(text);
                            title.measure(ViewGroup.getChildMeasureSpec(
                                    View.MeasureSpec.makeMeasureSpec(scrollViewWidth, View.MeasureSpec.EXACTLY),
                                    insets.left + insets.right + scrollBarWidth + layoutParams.leftMargin + layoutParams.rightMargin,
                                    layoutParams.width
                            ), ViewGroup.getChildMeasureSpec(
                                    View.MeasureSpec.makeMeasureSpec(scrollViewHeight, View.MeasureSpec.EXACTLY),
                                    insets.top + insets.bottom + layoutParams.topMargin + layoutParams.bottomMargin,
                                    layoutParams.height
                            ));
                        }
                        int titleWidth = title.getMeasuredWidth();
                        int titleHeight = title.getMeasuredHeight();
                        // The title sits beside the scrollbar, separated from it by its side
                        // margin. Example in LTR: width 1080, no insets, scrollbar 24, right
                        // margin 16 and a title 200 wide give left 840.
                        int titleLeft = isRtl
                                ? insets.left + scrollBarWidth + layoutParams.leftMargin
                                : scrollViewWidth - insets.right - scrollBarWidth - layoutParams.rightMargin - titleWidth;
                        int gravity = layoutParams.gravity;
                        // 7 and 112 are Gravity's horizontal and vertical masks. The horizontal
                        // part picks which point of the title meets the anchor: 1
                        // (CENTER_HORIZONTAL) its middle, 5 (RIGHT) its bottom, anything else its
                        // top.
                        int horizontalGravity = gravity & 7;
                        int horizontalOffset;
                        if (horizontalGravity != 1) {
                            horizontalOffset = horizontalGravity != 5 ? 0 : titleHeight;
                        } else {
                            horizontalOffset = titleHeight / 2;
                        }
                        // The vertical part picks the anchor on the scrollbar. 16
                        // (CENTER_VERTICAL) uses the middle between its paddings, 80 (BOTTOM) the
                        // top of its bottom padding, and anything else the bottom of its top
                        // padding.
                        int verticalGravity = gravity & 112;
                        int verticalOffset;
                        if (verticalGravity != 16) {
                            if (verticalGravity != 80) {
                                verticalOffset = scrollBarView.getPaddingTop();
                            } else {
                                verticalOffset = scrollBarHeight - scrollBarView.getPaddingBottom();
                            }
                        } else {
                            int paddingTop = scrollBarView.getPaddingTop();
                            verticalOffset = ((scrollBarHeight - paddingTop) - scrollBarView.getPaddingBottom()) / 2 + paddingTop;
                        }
                        // Example: scrollBarTop 100, height 60, no padding, both gravities centred
                        // and a title 40 high give 100+30-20 = 110, centring the title on the
                        // scrollbar. The other two arguments are the top inset plus top margin,
                        // and the last top at which the title still fits above the bottom inset
                        // and margin.
                        int paddingBottom = x_2.g(scrollBarTop + verticalOffset - horizontalOffset,
                                insets.top + layoutParams.topMargin,
                                scrollViewHeight - insets.bottom - layoutParams.bottomMargin - titleHeight);
                        notificationChartViewModel.layoutView(title, titleLeft, paddingBottom, titleLeft + titleWidth, paddingBottom + titleHeight);
                    }
                }
                return;
            default:
                notificationChartViewModel.updateScrollbarState();
                // postAutoHideScrollbar follows each fade-in request; fadeIn itself does nothing
                // when shown is already true.
                if (notificationChartViewModel.scrollbarVisible) {
                    ((ViewFader) notificationChartViewModel.animationHelper).fadeIn(notificationChartViewModel.thumbView, notificationChartViewModel.scrollBarView);
                    notificationChartViewModel.postAutoHideScrollbar();
                }
                return;
        }
    }
}
