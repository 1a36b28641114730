/*
 * Three constructors fill the same two object fields and one int, so each instance serves just one
 * of its three roles. onDismiss updates a scan screen after a floating card closes. execute
 * reschedules an upload for a transport target with the attempt count raised by one. invoke
 * forwards an event time, a value and an int to a_2.e0.
 */
package com.applovin.exoplayer2.a;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.m0_2;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.l.p_2;

import common.Checks;
import analyzer.ui.AnalyzeCardView;
import floating.DismissListener;

import java.util.Iterator;
import java.util.List;

import analyzer.model.ListItem;
import runtime.TransportTarget;
import scan.HideAnimatorListener;
import scan.ScanFragment;
import scheduling.EventRepository;
import scheduling.UploadScheduler;
import sync.Listener;

public final class l_2 implements p_2.a_2, Listener, DismissListener {
    public final Object d;
    public final Object e;
    /**
     * An event int, the item type to find after a dismiss, or the current upload attempt,
     * depending on the constructor.
     */
    public final int c;

    public l_2(int i, b_2.a_2 eventTime, Object value) {
        this.d = eventTime;
        this.e = value;
        this.c = i;
    }

    public l_2(ScanFragment owner, int itemType, AnalyzeCardView floatingView) {
        this.d = owner;
        this.c = itemType;
        this.e = floatingView;
    }

    public l_2(EventRepository eventRepository, TransportTarget target, int attempt) {
        this.d = eventRepository;
        this.e = target;
        this.c = attempt;
    }

    @Override // floating.DismissListener
    public final void onDismiss() {
        ScanFragment owner = (ScanFragment) this.d;
        View floatingView = (AnalyzeCardView) this.e;
        int i = ScanFragment.STATE;
        Checks.checkParameter(owner, "this$0");
        Checks.checkParameter(floatingView, "$floatingView");
        List items = owner.getAnalyzeResult().items;
        Checks.checkValue(items, "analyzeResult.analyzeResultItemList");
        Iterator it = items.iterator();
        int index = 0;
        // Linear search for the first item whose type equals the stored type. For item types 3, 5
        // and 7 and a stored type of 5, index ends at 1, and with no match it becomes -1.
        while (true) {
            if (it.hasNext()) {
                if (((ListItem) it.next()).type == this.c) {
                    break;
                }
                index++;
            } else {
                index = -1;
                break;
            }
        }
        // Only a found item is redrawn. An unset adapter reaches throwUninitialized, and the throw
        // null after it ensures the branch never continues.
        if (index >= 0) {
            m0_2 adapter = owner.mAdapter;
            if (adapter != null) {
                adapter.notifyItemChanged(index);
            } else {
                Checks.throwUninitialized("mAdapter");
                throw null;
            }
        }
        // Enlarges the card to 1.1 while fading it out over 300 ms; HideAnimatorListener then
        // handles the end of the animation.
        floatingView.animate().scaleY(1.1f).scaleX(1.1f).alpha(0.0f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(300L).setListener(new HideAnimatorListener(owner, 1)).start();
        // Cleared right away while the animation is still running, so the owner stops pointing at
        // this card before it disappears.
        owner.mFloatingView = null;
    }

    @Override // sync.Listener
    public final Object execute() {
        EventRepository eventRepository = (EventRepository) this.d;
        TransportTarget target = (TransportTarget) this.e;
        int i = this.c;
        ((UploadScheduler) eventRepository.scheduler).schedule(target, i + 1, false);
        return null;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        a_2.e0((b_2.a_2) this.d, (ab_2) this.e, this.c, (b_2) obj);
    }
}
