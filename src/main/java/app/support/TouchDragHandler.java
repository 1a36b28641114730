/*
 * Turns touch events on a NotificationChartViewModel into drag scrolling of its handle view.
 * handleTouch reads and writes the model's down point, drag anchor, offset and dragging flag, and
 * it calls scrollToOffset as the finger moves. The return value tells the caller whether the event
 * is part of a drag.
 */
package app.support;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import ui.widget.NotificationChartViewModel;

/**
 * Handles touch and drag interactions for a {@link NotificationChartViewModel}.
 */
public final class TouchDragHandler {

    public final Object target;

    public TouchDragHandler(Object view) {
        this.target = view;
    }

    public final boolean handleTouch(Object eventObj) {
        NotificationChartViewModel self = (NotificationChartViewModel) this.target;
        MotionEvent event = (MotionEvent) eventObj;
        // A disabled model skips all handling, including the lastY update.
        if (!self.enabled) return false;

        float x = event.getX();
        float y = event.getY();
        Rect bounds = self.getBounds();
        int action = event.getAction();

        View targetView = self.handleView;

        if (action != MotionEvent.ACTION_CANCEL) {
            if (action == MotionEvent.ACTION_DOWN) {
                self.downX = x;
                self.downY = y;
                // A fully transparent handle cannot be grabbed by a direct press.
                if (targetView.getAlpha() > 0.0f) {
                    boolean inside = self.isInside(targetView, x, y);
                    if (inside) {
                        self.dragStartY = y;
                        self.dragStartOffset = self.offset;
                        self.setDragging(true);
                    }
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (!self.dragging && self.isInside(self.touchAreaView, self.downX, self.downY)) {
                    // A drag that starts in the touch area begins only after vertical travel
                    // passes touchSlop, so taps and small jitters do not scroll.
                    if (Math.abs(y - self.downY) > self.touchSlop) {
                        if (self.isInside(targetView, self.downX, self.downY)) {
                            // Anchoring at the previous event's y keeps the handle from jumping by
                            // the slop distance.
                            self.dragStartY = self.lastY;
                            self.dragStartOffset = self.offset;
                        } else {
                            self.dragStartY = y;
                            // Centres the handle under the finger. For example, y 300, bounds.top
                            // 100 and handleHeight 40 give an offset of 180; dragStartY equals y,
                            // so the move step below also yields 180.
                            int h2 = (int) (y - bounds.top - (self.handleHeight / 2.0f));
                            self.dragStartOffset = h2;
                            self.scrollToOffset(h2);
                        }
                        self.setDragging(true);
                    }
                }
                if (self.dragging) {
                    // The new offset is the anchor offset plus the finger's travel since the
                    // anchor, so moving 25 pixels down from an anchor offset of 180 scrolls to
                    // 205.
                    int dy = (int) (y - self.dragStartY);
                    int h3 = self.dragStartOffset + dy;
                    self.scrollToOffset(h3);
                }
            } else if (action == MotionEvent.ACTION_UP) {
                self.setDragging(false);
            }
        } else {
            self.setDragging(false);
        }

        // Stored on every event so that a later move can anchor to it.
        self.lastY = y;
        return self.dragging;
    }
}
