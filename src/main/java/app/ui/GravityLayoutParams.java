/*
 * Margin layout params that add a gravity value, set from a default, read from XML attributes, or
 * copied from another instance.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import app.res.Styleable;

public abstract class GravityLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity = 0;

    public GravityLayoutParams() {
        super(-2, -2);
        // Both sizes are wrap-content (-2), and 8388627 is Gravity.START |
        // Gravity.CENTER_VERTICAL.
        this.gravity = 8388627;
    }

    public GravityLayoutParams(Context context, AttributeSet attrs) {

        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, Styleable.layoutGravity);
        // Reads the styleable's first attribute, defaulting to 0 when it is absent.
        this.gravity = array.getInt(0, 0);
        array.recycle();
    }

    public GravityLayoutParams(ViewGroup.LayoutParams source) {
        // Plain LayoutParams carry no gravity, so the field keeps 0.
        super(source);
    }

    public GravityLayoutParams(GravityLayoutParams source) {
        super(source);
        this.gravity = source.gravity;
    }
}
