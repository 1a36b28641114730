/*
 * Handles the two buttons on the rate card, and the action fixed at construction picks the branch.
 * Action 0 builds and shows a dialog through gm0 with a DialogClickListener tied to the adapter.
 * Any other action opens the store listing and records the click in CleanerPref.
 */
package app.clean.anim;

import android.view.View;

import com.google.android.gms.internal.ads.gm0;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;

import app.dialog.DialogClickListener;

import launcher.AppLauncher;

/** Action 0 opens the feedback dialog, any other action opens the store page to rate the app. */
public final class FeedbackRateClickListener implements View.OnClickListener {
    public final int action;
    public final TipAdapter adapter;

    public FeedbackRateClickListener(TipAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                gm0 builder = new gm0(adapter.activity);
                builder.x(R.string.string_feedback);
                builder.t(R.string.send_email_to_us);
                builder.w(R.string.send_email, new DialogClickListener(adapter, 2));
                builder.v(R.string.cancel, null);
                builder.A();
                return;
            }
            default: {
                AppLauncher.openMarket(adapter.activity, "com.example.cleaner", "rate");
                // Recorded as soon as the store listing is opened, whether or not a rating is then
                // given.
                CleanerPref.INSTANCE.setRateClicked(true);
                return;
            }
        }
    }
}
