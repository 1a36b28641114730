// Stand-in for a line data set of the charting library (obfuscated k4.k_2): its entries and the style fields the app sets.
package k4;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class k_2 implements h_2 {
    public final ArrayList<Object> entries = new ArrayList<>();
    /** Line mode. */
    public int d;
    /** Line colour. */
    public int color;
    /** Draw circles. */
    public boolean K = true;
    /** Cubic intensity / mode value. */
    public int D;
    /** Line width in pixels. */
    public float B;
    /** Draw values. */
    public boolean k = true;
    /** Draw filled. */
    public boolean C;
    /** Fill drawable. */
    public Drawable z;

    public void m(int color) {
        this.color = color;
    }

    public void add(Object entry) {
        entries.add(entry);
    }

    @Override
    public int g() {
        return entries.size();
    }
}
