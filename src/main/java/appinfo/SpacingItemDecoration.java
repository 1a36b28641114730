/*
 * Supplies item spacing for several RecyclerViews: vertical lists owned by the app-info pages and
 * fragments, and a two-column screenshot grid. Each constructor stores its owner and a kind, and
 * reads a padding size from a theme attribute through the owner's context. The offset method d
 * switches on kind. Kinds 0 to 7 apply the same list rule and differ only in whose adapter count
 * they read. Any other kind, which only the ScreenShotFloatingView constructor sets, uses the grid
 * rule.
 */
package appinfo;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u0_2;

import com.velvonor.cleaner.R;
import com.velvonor.lib.fileanalyzer.view.ScreenShotFloatingView;

public final class SpacingItemDecoration extends u0_2 {
    /**
     * Fixed by the constructor used; it picks both the offset rule in d and the type that target
     * is cast to.
     */
    public final int kind;
    public final Object target;
    /**
     * Resolved once at construction, so the value does not follow later theme changes.
     */
    public final int padding;

    public SpacingItemDecoration(ScreenShotFloatingView view) {
        this.kind = 8;
        this.target=view;
        // The grid uses the analyzer padding attribute; every list owner uses the app-info padding
        // attribute.
        padding = com.bumptech.glide.c_2.m(R.attr.analyzer_content_padding, view.getContext());
    }

    public SpacingItemDecoration(ActivityFragment contentFragment) {
        this.kind = 0;
        this.target=contentFragment;
        padding = com.bumptech.glide.c_2.m(R.attr.appi_content_padding, contentFragment.context);
    }

    public SpacingItemDecoration(ActionFragment actionFragment) {
        this.kind = 1;
        this.target=actionFragment;
        padding = com.bumptech.glide.c_2.m(R.attr.appi_content_padding, actionFragment.context);
    }

    public SpacingItemDecoration(AppInfoAdapter adapter) {
        this.kind = 2;
        this.target=adapter;
        padding = com.bumptech.glide.c_2.m(R.attr.appi_content_padding, adapter.context);
    }

    public SpacingItemDecoration(AppInfoPage appInfoPage) {
        this.kind = 6;
        this.target=appInfoPage;
        padding = com.bumptech.glide.c_2.m(R.attr.appi_content_padding, appInfoPage.context);
    }

    public SpacingItemDecoration(ServiceFragment serviceFragment) {
        this.kind = 7;
        this.target=serviceFragment;
        padding = com.bumptech.glide.c_2.m(R.attr.appi_content_padding, serviceFragment.context);
    }

    public SpacingItemDecoration(ProviderFragment providerFragment) {
        this.kind = 3;
        this.target=providerFragment;
        padding = com.bumptech.glide.c_2.m(R.attr.appi_content_padding, providerFragment.context);
    }
    public SpacingItemDecoration(PermissionFragment permissionFragment) {
        this.kind = 4;
        this.target=permissionFragment;
        padding = com.bumptech.glide.c_2.m(R.attr.appi_content_padding, permissionFragment.context);
    }
    public SpacingItemDecoration(FeatureFragment featureFragment) {
        this.kind = 5;
        this.target=featureFragment;
        padding = com.bumptech.glide.c_2.m(R.attr.appi_content_padding, featureFragment.context);
    }

    /**
     * For a list with padding P, each item gets P on the left and right and P/2 above and below,
     * except a full P above the first item and below the last. With P = 16, the first item gets
     * top 16 and bottom 8, middle items get 8 and 8, and the last gets top 8 and bottom 16, so
     * neighbouring items end up 16 apart.
     */
    @Override
    public final void d(Rect outRect, View view, RecyclerView parent) {
        switch(kind){
            case 0:{ parent.getClass();
                int pos = parent.getChildAdapterPosition(view);
                int padding = this.padding;
                outRect.left = padding;
                outRect.right = padding;
                outRect.bottom = padding / 2;
                outRect.top = padding / 2;
                if (pos == 0) {
                    outRect.top = padding;
                } else if (pos == ((ActivityFragment)target).adapter.getItemCount() - 1) {
                    outRect.bottom = padding;
                }
                break;}
            case 1:{ parent.getClass();
                int pos = parent.getChildAdapterPosition(view);
                int padding = this.padding;
                outRect.left = padding;
                outRect.right = padding;
                outRect.bottom = padding / 2;
                outRect.top = padding / 2;
                if (pos == 0) {
                    outRect.top = padding;
                } else if (pos == ((ActionFragment)target).adapter.getItemCount() - 1) {
                    outRect.bottom = padding;
                }
                break;}
           case 2:{ parent.getClass();
               int pos = parent.getChildAdapterPosition(view);
               int padding = this.padding;
               outRect.left = padding;
               outRect.right = padding;
               outRect.bottom = padding / 2;
               outRect.top = padding / 2;
               if (pos == 0) {
                   outRect.top = padding;
               } else if (pos == ((AppInfoAdapter)target).adapter.getItemCount() - 1) {
                   outRect.bottom = padding;
               }
            break;}
            case 3:{ parent.getClass();
                int pos = parent.getChildAdapterPosition(view);
                int padding = this.padding;
                outRect.left = padding;
                outRect.right = padding;
                outRect.bottom = padding / 2;
                outRect.top = padding / 2;
                if (pos == 0) {
                    outRect.top = padding;
                } else if (pos == ((ProviderFragment)target).adapter.getItemCount() - 1) {
                    outRect.bottom = padding;
                }
                break;}
            case 4:{ parent.getClass();
                int pos = parent.getChildAdapterPosition(view);
                int padding = this.padding;
                outRect.left = padding;
                outRect.right = padding;
                outRect.bottom = padding / 2;
                outRect.top = padding / 2;
                if (pos == 0) {
                    outRect.top = padding;
                } else if (pos == ((PermissionFragment)target).adapter.getItemCount() - 1) {
                    outRect.bottom = padding;
                }
                break;}
            case 5:{ parent.getClass();
                int pos = parent.getChildAdapterPosition(view);
                int padding = this.padding;
                outRect.left = padding;
                outRect.right = padding;
                outRect.bottom = padding / 2;
                outRect.top = padding / 2;
                if (pos == 0) {
                    outRect.top = padding;
                } else if (pos == ((FeatureFragment)target).adapter.getItemCount() - 1) {
                    outRect.bottom = padding;
                }
                break;}
            case 6:{ parent.getClass();
                int pos = parent.getChildAdapterPosition(view);
                int padding = this.padding;
                outRect.left = padding;
                outRect.right = padding;
                outRect.bottom = padding / 2;
                outRect.top = padding / 2;
                if (pos == 0) {
                    outRect.top = padding;
                } else if (pos == ((AppInfoPage)target).adapter.getItemCount() - 1) {
                    outRect.bottom = padding;
                }
                break;}
            case 7:{ parent.getClass();
                int pos = parent.getChildAdapterPosition(view);
                int padding = this.padding;
                outRect.left = padding;
                outRect.right = padding;
                outRect.bottom = padding / 2;
                outRect.top = padding / 2;
                if (pos == 0) {
                    outRect.top = padding;
                } else if (pos == ((ServiceFragment)target).adapter.getItemCount() - 1) {
                    outRect.bottom = padding;
                     }
                break;}
            default:{ parent.getClass();
                // Two-column grid: inner edges get half the padding
                int pos = parent.getChildAdapterPosition(view);
                // Even positions form the left column and odd positions the right, so the columns
                // meet with P/2 on each side (P between them) while the outer edges get a full P.
                int column = pos % 2;
                int padding = this.padding;
                if (column == 0) {
                    outRect.left = padding;
                    outRect.right = padding / 2;
                } else {
                    outRect.left = padding / 2;
                    outRect.right = padding;
                }

                // Rows are pos/2: positions 0 and 1 get a full top, and the row whose index equals
                // (count-1)/2 gets a full bottom. With 5 items and P = 16, the last row is (5-1)/2
                // = 2, so position 4 gets top 8 and bottom 16, while positions 2 and 3 get 8 above
                // and below.
                if (pos < 2) {
                    outRect.top = padding;
                    outRect.bottom = padding / 2;
                } else if (pos / 2 == (((ScreenShotFloatingView)target).adapter.getItemCount() - 1) / 2) {
                    outRect.top = padding / 2;
                    outRect.bottom = padding;
                } else {
                    outRect.top = padding / 2;
                    outRect.bottom = padding / 2;
                    }
                }
        }
    }
}
