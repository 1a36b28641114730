/*
 * Wraps a receiver's ActivityInfo for a row; case is ignored when sorting, so "a.Zed" and "A.beta"
 * order as "a.beta" before "a.zed".
 */
package appinfo;

import android.content.pm.ActivityInfo;

/** One declared broadcast receiver; rows sort by class name. */
public final class ReceiverItem implements Comparable {
    public final ActivityInfo info;
    public boolean expanded = false;

    public ReceiverItem(ActivityInfo info) {
        this.info = info;
    }

    @Override
    public final int compareTo(Object o) {
        // Comparable is raw, so comparing with any other type throws ClassCastException here.
        ReceiverItem other = (ReceiverItem) o;
        return info.name.compareToIgnoreCase(other.info.name);
    }
}
