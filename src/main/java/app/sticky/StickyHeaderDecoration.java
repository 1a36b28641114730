/*
 * Keeps a pinned group header above a RecyclerView of junk groups. On each b call with a non-zero
 * i2, it finds the row at the top edge, binds it into stickyHeader unless it is the softly cached
 * holder from last time, and recomputes headerContainer's visibility. It then slides the container
 * up when a JunkGroup row sits just below the header. onPreDraw, registered by a when i is 0,
 * hides the container once the cached row has moved down to the container's top padding.
 * headerView, headerContainer and stickyHeader must be assigned before any of these run, or the
 * call ends with an exception.
 */
package app.sticky;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b1_2;
import androidx.recyclerview.widget.l1_2;

import junk.ItemViewHolder;
import junk.JunkGroup;
import junk.TrashItemBinder;

import app.util3.f_2;

import java.lang.ref.SoftReference;

public final class StickyHeaderDecoration extends b1_2 implements ViewTreeObserver.OnPreDrawListener {
    /**
     * The header's binder. Its currentItem is the group shown, and null means there is nothing to
     * show.
     */
    public TrashItemBinder stickyHeader;
    public FrameLayout headerView;
    public FrameLayout headerContainer;
    /**
     * A soft reference to the holder last bound into the header. Comparing against it avoids
     * rebinding the same row, and if the garbage collector clears it, the next pass binds again.
     */
    public SoftReference cachedHolder;

    @Override
    public final void a(int i, RecyclerView recyclerView) {
        f_2.i(recyclerView, "recyclerView");
        // The pre-draw listener is attached only while i is 0, and any other value detaches it.
        if (i == 0) {
            recyclerView.getViewTreeObserver().addOnPreDrawListener(this);
        } else {
            recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
    }

    @Override
    public final void b(RecyclerView recyclerView, int i, int i2) {
        f_2.i(recyclerView, "recyclerView");
        // A zero i2 returns at once and leaves the header as it was.
        if (i2 == 0) {
            return;
        }
        FrameLayout frameLayout = this.headerContainer;
        Object itemContainer = null;
        if (frameLayout == null) {
            f_2.C("headerContainer");
            throw null;
        }
        float right = frameLayout.getWidth() / 2.0f;
        FrameLayout slideContainer = this.headerContainer;
        if (slideContainer == null) {
            f_2.C("headerContainer");
            throw null;
        }
        float itemWidth = slideContainer.getPaddingTop();
        // The probe sits at the horizontal centre, at the container's top padding, to find the row
        // under the header's top edge.
        View view = recyclerView.findChildViewUnder(right, itemWidth);
        if (view == null) {
            return;
        }
        l1_2 childViewHolder = (l1_2) recyclerView.getChildViewHolder(view);
        if (childViewHolder == null) {
            return;
        }
        // At the very top of the list, with the first item flush at 0, the cache is dropped, the
        // binder gets null, and visibility is recomputed from the binder's currentItem.
        if (childViewHolder.getBindingAdapterPosition() == 0 && view.getTop() == 0) {
            SoftReference cached = this.cachedHolder;
            if (cached != null) {
                cached.clear();
            }
            TrashItemBinder clearSearch = this.stickyHeader;
            if (clearSearch == null) {
                f_2.C("stickyHeader");
                throw null;
            }
            clearSearch.onHolderSelected(null);
            updateHeaderVisibility();
            return;
        }
        boolean clearSearch2 = false;
        SoftReference extra = this.cachedHolder;
        // The same holder as the cached one is not bound again.
        if (f_2.b(childViewHolder, extra != null ? (l1_2) extra.get() : null)) {
            clearSearch2 = true;
        } else {
            SoftReference extra2 = this.cachedHolder;
            if (extra2 != null) {
                extra2.clear();
            }
            // The cache is replaced before the binder is told, so the next pass sees this row as
            // already bound.
            this.cachedHolder = new SoftReference(childViewHolder);
            TrashItemBinder clearSearch = this.stickyHeader;
            if (clearSearch == null) {
                f_2.C("stickyHeader");
                throw null;
            }
            clearSearch.onHolderSelected(childViewHolder);
        }
        FrameLayout slideContainer2 = this.headerContainer;
        if (slideContainer2 == null) {
            f_2.C("headerContainer");
            throw null;
        }
        int oldVisibility = slideContainer2.getVisibility();
        updateHeaderVisibility();
        if (clearSearch2) {
            FrameLayout slideContainer3 = this.headerContainer;
            if (slideContainer3 == null) {
                f_2.C("headerContainer");
                throw null;
            }
            if (oldVisibility != slideContainer3.getVisibility()) {
                TrashItemBinder clearSearch3 = this.stickyHeader;
                if (clearSearch3 == null) {
                    f_2.C("stickyHeader");
                    throw null;
                }
                FrameLayout collapsing = this.headerContainer;
                if (collapsing == null) {
                    f_2.C("headerContainer");
                    throw null;
                }
            }
        }
        FrameLayout frameLayout2 = this.headerContainer;
        if (frameLayout2 == null) {
            f_2.C("headerContainer");
            throw null;
        }
        float right2 = frameLayout2.getWidth() / 2.0f;
        FrameLayout snackbarContainer = this.headerContainer;
        if (snackbarContainer == null) {
            f_2.C("headerContainer");
            throw null;
        }
        float viewTop = snackbarContainer.getPaddingTop();
        FrameLayout frameLayout3 = this.headerView;
        if (frameLayout3 == null) {
            f_2.C("headerView");
            throw null;
        }
        // The probe point is the top padding plus the header height. Example: padding 24 and
        // height 48 give y 72.
        float viewTop2 = frameLayout3.getHeight() * 1.0f;
        // Child just below the sticky header
        View view2 = recyclerView.findChildViewUnder(right2, viewTop + viewTop2);
        if (view2 == null) {
            return;
        }
        l1_2 viewHolder2 = (l1_2) recyclerView.getChildViewHolder(view2);
        if (viewHolder2 == null) {
            return;
        }
        TrashItemBinder showSearch = this.stickyHeader;
        if (showSearch == null) {
            f_2.C("stickyHeader");
            throw null;
        }
        // Only an ItemViewHolder exposes item2. Any other holder leaves itemContainer null and
        // falls to the reset branch.
        if (viewHolder2 instanceof ItemViewHolder) {
            itemContainer = ((ItemViewHolder) viewHolder2).item2;
        }
        // The next group header pushes the sticky header up
        if (itemContainer instanceof JunkGroup) {
            FrameLayout slideContainer4 = this.headerContainer;
            if (slideContainer4 != null) {
                // Example: next group top 30 and container height 48 give -18, so the header's
                // bottom meets the next group's top.
                slideContainer4.setTranslationY(view2.getTop() - slideContainer4.getHeight());
                return;
            } else {
                f_2.C("headerContainer");
                throw null;
            }
        }
        FrameLayout frameLayout4 = this.headerContainer;
        if (frameLayout4 != null) {
            // Any other row puts the header back at its resting place.
            frameLayout4.setTranslationY(0.0f);
        } else {
            f_2.C("headerContainer");
            throw null;
        }
    }

    public final void updateHeaderVisibility() {
        FrameLayout frameLayout = this.headerContainer;
        if (frameLayout == null) {
            f_2.C("headerContainer");
            throw null;
        }
        TrashItemBinder visibility = this.stickyHeader;
        if (visibility == null) {
            f_2.C("stickyHeader");
            throw null;
        }
        JunkGroup junkGroup = visibility.currentItem;
        // Shown only while a group is bound and the header is not shifted down
        int newVisibility = 0;
        if (junkGroup != null) {
            // This reads the translation left by the previous pass, because b sets the translation
            // only after calling this method.
            if (!(frameLayout.getTranslationY() <= 0)) {
                // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the container keeps its layout
                // space while hidden.
                newVisibility = 4;
            }
        } else {
            newVisibility = 4;
        }
        frameLayout.setVisibility(newVisibility);
    }

    @Override
    public final boolean onPreDraw() {
        SoftReference cache = this.cachedHolder;
        if (cache != null) {
            l1_2 view = (l1_2) cache.get();
            if (view != null) {
                View view2 = view.itemView;
                if (view2 != null) {
                    int top = view2.getTop();
                    FrameLayout slideContainer = this.headerContainer;
                    if (slideContainer == null) {
                        f_2.C("headerContainer");
                        throw null;
                    }
                    // A cached row whose top is at or below the top padding has come back under
                    // the header line, so the pinned copy is hidden. Only updateHeaderVisibility
                    // shows it again.
                    if (top >= slideContainer.getPaddingTop()) {
                        FrameLayout slideContainer2 = this.headerContainer;
                        if (slideContainer2 != null) {
                            slideContainer2.setVisibility(4);
                        } else {
                            f_2.C("headerContainer");
                            throw null;
                        }
                    }
                }
            }
        }
        // Returning true lets the frame draw.
        return true;
    }
}
