/*
 * Splits its full width into equal cells, one per colour, and outlines the cell of the selected
 * colour in white. setColors keeps the selection while it is still among the colours and otherwise
 * moves it to the first one. Only a tap that lands on a different colour changes the selection and
 * calls the listener; setColors and setSelectedColor change it silently and just redraw.
 */
package com.velvonor.cleaner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of colour cells; a tap selects one, which is drawn with a mark and reported to the
 * listener.
 */
public class LineColorPicker extends View {

    /** Told the newly selected colour. */
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /**
     * Shared by the fill and outline passes in onDraw; its 3dp stroke width also sets the outline
     * inset.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = new int[0];
    /**
     * Compared by value with the cells, so it can hold a colour that is not in colors, in which
     * case no cell is marked.
     */
    private int selectedColor;
    private OnColorChangedListener onColorChangedListener;

    public LineColorPicker(Context context) {
        this(context, null);
    }

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public int[] getColors() {
        return colors;
    }

    public void setColors(int[] colors) {
        // A null array is stored as empty, so onDraw draws nothing and onTouchEvent does not
        // consume touches.
        this.colors = colors != null ? colors : new int[0];
        if (this.colors.length > 0 && !contains(selectedColor)) {
            selectedColor = this.colors[0];
        }
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    /** The selected colour. */
    public int getColor() {
        return selectedColor;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.onColorChangedListener = listener;
    }

    private boolean contains(int color) {
        for (int c : colors) {
            if (c == color) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for 48dp: resolveSize gives it as is under an unspecified spec, the parent's
        // size under an exact one, and at most the limit under an at-most one. Width takes the
        // parent's size, or the suggested minimum when unspecified.
        int height = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (colors.length == 0) {
            return;
        }
        // 300px across four colours gives 75px cells, cell i spanning i*75 to (i+1)*75.
        float cell = (float) getWidth() / colors.length;
        for (int i = 0; i < colors.length; i++) {
            // Style and colour are reset for each cell because a marked cell before it leaves the
            // paint in stroke mode and white.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            canvas.drawRect(i * cell, 0, (i + 1) * cell, getHeight(), paint);
            if (colors[i] == selectedColor) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.WHITE);
                // Twice the stroke width, 6dp, keeps the white outline inside the cell; every cell
                // holding the selected colour is marked, so duplicate colours are all outlined.
                float inset = paint.getStrokeWidth() * 2;
                canvas.drawRect(i * cell + inset, inset, (i + 1) * cell - inset, getHeight() - inset, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no colours there is nothing to pick, so the touch is not consumed.
        if (colors.length == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Same cell width as onDraw: x = 160 on a 300px view with four cells gives 160 / 75 =
            // 2.13, cell 2. The clamp keeps a release past either edge on the first or last cell.
            int index = (int) (event.getX() / ((float) getWidth() / colors.length));
            index = Math.max(0, Math.min(colors.length - 1, index));
            // Releasing on the already selected cell changes nothing and does not call the
            // listener, though performClick still runs.
            if (colors[index] != selectedColor) {
                selectedColor = colors[index];
                invalidate();
                if (onColorChangedListener != null) {
                    onColorChangedListener.onColorChanged(selectedColor);
                }
            }
            performClick();
        }
        // Consuming every event, ACTION_DOWN included, is what lets the view receive the later
        // ACTION_UP.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
