// Stand-in for MPAndroidChart's Chart: a plain view that keeps its data, its selection state
// (d indices to highlight, A, B, p last highlight) and its animator (v), and draws its entries plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A plain View here, though the library's Chart is a ViewGroup; it draws nothing itself and leaves
 * drawing to subclasses.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    public Object d;
    public boolean A;
    public Object B;
    public final ChartTouchListener p = new ChartTouchListener();
    public final ChartAnimator v = new ChartAnimator(animation -> postInvalidate());
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected T data;
    protected OnChartValueSelectedListener selectionListener;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public ChartAnimator getAnimator() {
        return v;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.contentRect.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }
}
