/*
 * Shows a dialog-style screen that offers three choices. Each button gets an
 * NLServiceReActivateListener bound to this activity, with code 0 for reactivate, 1 for
 * notification history and 2 for cancel. A button missing from the layout is simply left without a
 * listener.
 */
package com.velvonor.cleaner.biz.notification_hide.alive;

import android.os.Bundle;
import android.widget.TextView;

import app.notification.NLServiceReActivateListener;

import com.velvonor.cleaner.R;

import app.ui.BaseActivity;

public final class NLServiceReActiveDialogActivity extends BaseActivity {
    public static final int startMode = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_nlservice_re_active_dialog);
        TextView textView = (TextView) findViewById(R.id.go_reactive_btn);
        int i2 = 0;
        if (textView != null) {
            textView.setOnClickListener(new NLServiceReActivateListener(this, i2));
        }
        TextView textView2 = (TextView) findViewById(R.id.go_notification_history_btn);
        int i6 = 1;
        if (textView2 != null) {
            textView2.setOnClickListener(new NLServiceReActivateListener(this, i6));
        }
        TextView textView3 = (TextView) findViewById(R.id.cancel_button);
        if (textView3 != null) {
            textView3.setOnClickListener(new NLServiceReActivateListener(this, 2));
        }
    }
}
