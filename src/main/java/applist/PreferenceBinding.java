package applist;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-list dialog of an analysis group: the package names it lists (apps), the entries loaded
 * for them in the background (items), and the list adapter that shows them.
 */
public final class PreferenceBinding {
    public final Object context;
    public final List apps;
    public final ArrayList items = new ArrayList();
    public Object adapter;

    public PreferenceBinding(Context context, List apps) {
        this.context = context;
        this.apps = apps;
    }
}
