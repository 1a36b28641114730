/*
 * RecyclerView holder base that keeps the bound item and caches child views by id. findViewCached
 * looks the id up in the SparseArray held by viewCache before searching itemView, and stores only
 * views that were found.
 */
package app.cleaner.ui;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.l1_2;

import java.util.List;

import core.AppManagerTag;

import app.packages.ServiceFactory;

public abstract class BaseViewHolder extends l1_2 {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public Object item;

    public final AppManagerTag viewCache = new AppManagerTag(ServiceFactory.sparseArray);

    public final View findViewCached(int resId) {
        if (((SparseArray) viewCache.getValue()).indexOfKey(resId) >= 0) {
            return (View) ((SparseArray) viewCache.getValue()).get(resId);
        }

        // A missing view is not cached, so later calls for that id search itemView again.
        View view = itemView.findViewById(resId);
        if (view != null) {
            ((SparseArray) viewCache.getValue()).put(resId, view);
        }
        return view;
    }

    public abstract void bind(Object item, List payloads);
}
