/*
 * Handles the clicks on InsertProActivity's controls, with kind choosing the action. Kind 0
 * finishes the screen, and kind 1 opens ProActivity with source morePlan and then finishes. Kinds
 * 2 and 3 go through ProManager.refreshPurchases with different follow-up runnables; kind 2 also
 * needs the Sku that onSkuDetails stored and logs the proinsert_pay event. Kind 4 and any other
 * value open one of two policy pages with AppContext.openUrl.
 */
package pro;

import android.content.Intent;
import android.view.View;

import com.velvonor.cleaner.pro.InsertProActivity;
import com.velvonor.cleaner.pro.ProActivity;

import app.runnables.DispatchRunnable;
import app.util2.Utils;
import app.util3.Intrinsics;

import billing.Sku;

import core.AppContext;

public final class InsertProClickListener
implements View.OnClickListener {
    /**
     * Values 0 to 4 have their own cases; any other value opens the second policy page.
     */
    public final int kind;
    public final InsertProActivity activity;

    public InsertProClickListener(InsertProActivity insertProActivity, int n) {
        this.kind = n;
        this.activity = insertProActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        InsertProActivity insertProActivity = this.activity;
        switch (n) {
            default: {
                n = InsertProActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(insertProActivity, "this$0");
                AppContext.openUrl(insertProActivity, "https://policies.example/service");
                return;
            }
            case 4: {
                n = InsertProActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(insertProActivity, "this$0");
                AppContext.openUrl(insertProActivity, "https://policies.example/privacy");
                return;
            }
            case 3: {
                n = InsertProActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(insertProActivity, "this$0");
                ProManager.instance.refreshPurchases(insertProActivity, new androidx.activity.b_2(insertProActivity, 24));
                return;
            }
            case 2: {
                n = InsertProActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(insertProActivity, "this$0");
                Sku sku = insertProActivity.purchaseHelper;
                // purchaseHelper stays null until the billing query stores its first Sku, so a tap
                // before prices load does nothing and logs nothing.
                if (sku == null) return;
                ProManager.instance.refreshPurchases(insertProActivity, new DispatchRunnable(6, insertProActivity, sku));
                Utils.logAnalyticsBundle(null, "proinsert_pay");
                return;
            }
            case 1: {
                n = InsertProActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(insertProActivity, "this$0");
                Intent intent = new Intent(insertProActivity, ProActivity.class);
                intent.putExtra("source", "morePlan");
                insertProActivity.startActivity(intent);
                // Finishing after the launch takes this screen off the back stack, so leaving
                // ProActivity does not return here.
                insertProActivity.finish();
                return;
            }
            // Kind 0 leaves the switch and reaches the finish() below.
            case 0:
        }
        n = InsertProActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(insertProActivity, "this$0");
        insertProActivity.finish();
    }
}
