package app.res;

/**
 * Attribute sets read with obtainStyledAttributes.
 */
public final class Styleable {
    public static final int[] layoutGravity = {android.R.attr.layout_gravity};

    private Styleable() {
    }
}
