/*
 * Reacts to each new list of apps for BoostResultFragment, doing one of two jobs picked by kind.
 * Kind 0 writes the list size into tvNumber and, for an empty list, makes emptyAnim visible and
 * starts it. Any other kind hands a copy of the list to the RecyclerView's BoostResultAdapter.
 * invoke is the entry point: it casts its argument to List, calls render and returns ed.f_2.a.
 */
package app.boost;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import bindings.BoostScanResultBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AppListObserver extends od.f_2 implements nd.l_2 {
    /**
     * 0 selects the count and empty-state update; any other value selects the adapter update.
     */
    public final int kind;
    public final BoostResultFragment fragment;

    public AppListObserver(BoostResultFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void render(List list) {
        switch (this.kind) {
            case 0:
                BoostScanResultBinding binding = this.fragment.binding;
                if (binding == null) {
                    i8.f_2.C("binding");
                    throw null;
                }
                ((TextView) binding.tvNumber).setText(String.valueOf(list.size()));
                // The count is already written at this point, so an empty list shows 0 beside the
                // animation; a non-empty list leaves emptyAnim as it was.
                if (list.isEmpty()) {
                    BoostScanResultBinding binding2 = this.fragment.binding;
                    if (binding2 == null) {
                        i8.f_2.C("binding");
                        throw null;
                    }
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) binding2.emptyAnim;
                    i8.f_2.h(lottieAnimationView, "binding.emptyAnim");
                    // 0 is View.VISIBLE.
                    lottieAnimationView.setVisibility(0);
                    BoostScanResultBinding binding3 = this.fragment.binding;
                    if (binding3 != null) {
                        ((LottieAnimationView) binding3.emptyAnim).playAnimation();
                        return;
                    } else {
                        i8.f_2.C("binding");
                        throw null;
                    }
                }
                return;
            default:
                BoostScanResultBinding binding4 = this.fragment.binding;
                if (binding4 == null) {
                    i8.f_2.C("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = ((RecyclerView) binding4.recyclerView).getAdapter();
                BoostResultAdapter boostResultAdapter = adapter instanceof BoostResultAdapter ? (BoostResultAdapter) adapter : null;
                if (boostResultAdapter != null) {
                    // The adapter receives a fresh ArrayList rather than the caller's list; when
                    // the adapter is missing or of another type, the update is dropped.
                    boostResultAdapter.setItems(new ArrayList((Collection) list));
                    return;
                }
                return;
        }
    }

    @Override // nd.l_2
    public Object invoke(Object value) {
        Object result;
        switch (this.kind) {
            case 0:
                render((List) value);
                result = ed.f_2.a;
                break;
            default:
                render((List) value);
                result = ed.f_2.a;
                break;
        }
        return result;
    }
}
