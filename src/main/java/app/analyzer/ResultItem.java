package app.analyzer;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * One group of an apps-analysis section: its label, how many apps it has, its chart colour, the
 * apps' package names and its icon.
 */
public final class ResultItem {
    public final String label;
    public final int count;
    public final int color;
    public final List apps;
    public final Drawable icon;

    public ResultItem(String label, int count, int color, List apps, Drawable icon) {
        this.label = label;
        this.count = count;
        this.color = color;
        this.apps = apps;
        this.icon = icon;
    }
}
