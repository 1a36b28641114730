/*
 * Base for each cleanable junk entry, holding its type, size and check state; subclasses supply
 * clean(), the title, the summary and the icon.
 */
package junk;

import android.widget.ImageView;

import app.cleaner.ui.Selectable;

public abstract class JunkItem2 implements Selectable {

    public final JunkType type;
    public final long size;
    public boolean checked;
    public boolean done;
    public JunkItem2 parent;
    public int index;

    public JunkItem2(JunkType type, long size, int i) {
        this.type = type;
        this.size = size;
        // Bits of i: 8 starts the item checked, 64 sets index to -1, and 128 pins it; other bits
        // are ignored.
        this.checked = (i & 8) != 0;
        this.done = false;
        this.parent = null;
        this.index = (i & 64) != 0 ? -1 : 0;
        this.pinned = (i & 128) != 0;
    }

    @Override
    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    public abstract void clean();

    /**
     * Catches Exception only and prints its stack trace, so one entry's failure does not abort a
     * group's clean loop; Errors still propagate.
     */
    public final void cleanSafely() {
        try {
            clean();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract String getTitle();

    public abstract String getSummary();

    public abstract void bindIcon(ImageView imageView);

    public final boolean pinned;
}
