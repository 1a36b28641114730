package androidx.emoji2.text;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.f_2;

import applist.PreferenceBinding;
import billing.BillingHelper;
import billing.PurchaseProcessor;
import app.ui.AlertDialogHolder;

/**
 * Runnable chosen by kind; first, second and third hold what that kind's constructor call gave.
 * Kind 8 queries the owned purchases of one type (second) for the processor (third). Kind 10
 * shows a text (third) in a TextView (second). Kind 13 ends the background load of an app-list
 * dialog: the progress bar (third) goes and the list (the binding's adapter) is given the apps,
 * while the dialog (second) is still showing.
 */
public final class m_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public m_2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8:
                ((BillingHelper) this.first).queryPurchases((String) this.second, (PurchaseProcessor) this.third);
                return;
            case 10:
                ((TextView) this.second).setText((String) this.third);
                return;
            default: {
                PreferenceBinding binding = (PreferenceBinding) this.first;
                AlertDialogHolder dialog = (AlertDialogHolder) this.second;
                View progressBar = (View) this.third;
                // Runs on a background thread: the views are touched on the UI thread only.
                progressBar.post(() -> {
                    if (!dialog.isShowing()) {
                        return;
                    }
                    progressBar.setVisibility(View.GONE);
                    ((f_2) binding.adapter).setApps(binding.apps);
                });
            }
        }
    }
}
