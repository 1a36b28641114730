/*
 * Touch listener for a pie chart that hands off mostly rightward horizontal drags. Every event
 * first goes to the standard pie handling. ACTION_DOWN (0) records the start point and arms
 * isDragging. On ACTION_MOVE (2), the drag is disarmed once vertical travel exceeds 8 dp,
 * converted by AppUtils, or the finger is left of the start. While armed and moving more sideways
 * than vertically, a copied ACTION_UP is sent to the base handler to end the chart's own gesture.
 * For example, down at (100,100) then move to (150,104): dx 50, dy 4, so an UP is sent. A move to
 * (80,100) disarms. Returns true for every event.
 */
package app.notification.stats;

import android.content.res.Resources;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import app.util.AppUtils;

import app.util3.Intrinsics;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.PieRadarChartBase;
import com.github.mikephil.charting.listener.PieRadarChartTouchListener;

public final class PieChartTouchListener extends PieRadarChartTouchListener {
    public boolean isDragging;
    public final Point touchStart = new Point();

    public PieChartTouchListener(PieChart pieChart) {
        super(pieChart);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        super.onTouch(view, motionEvent);

        Point point;
        Integer action = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;

        point = this.touchStart;

        // Any action other than down or move, including up, only reaches the base handler.
        if (action == null || action != 0) {
            if (action != null && action == 2) {
                // Offsets are measured from the truncated integer start point.
                float dragDistance = motionEvent.getX() - point.x;
                float yDiff = motionEvent.getY() - point.y;
                if (this.isDragging) {
                    float absYDiff = Math.abs(yDiff);
                    Resources resources = ((PieRadarChartBase) this.f).getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "mChart.resources");
                    if (absYDiff > AppUtils.dpToPxWithResources(resources, 8f)) {
                        // Drag up/down beyond tolerance.
                        this.isDragging = false;
                    }
                }
                if (dragDistance < 0f) {
                    // Moving left cancels the swipe.
                    this.isDragging = false;
                }
                if (Math.abs(dragDistance) > Math.abs(yDiff) && this.isDragging) {
                    // Mostly horizontal drag: end the chart's own gesture with an ACTION_UP.
                    MotionEvent motionEvent2 = MotionEvent.obtain(motionEvent);
                    motionEvent2.setAction(1);
                    // isDragging stays set, so each further qualifying move sends another UP.
                    super.onTouch(view, motionEvent2);
                    motionEvent2.recycle();
                }
            }
        } else {
            this.isDragging = true;
            // Coordinates are truncated to ints when stored.
            point.set((int) motionEvent.getX(), (int) motionEvent.getY());
        }
        return true;
    }
}
