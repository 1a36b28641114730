/*
 * Shows an info dialog on click. One text is "Label: value", built from a label resource and a
 * fixed string, and the other is a message resource; the OK button only closes the dialog, which
 * is then styled app-wide.
 */
package appinfo;

import android.view.View;

import com.google.android.gms.internal.ads.gm0;

import app.ui.AlertDialogHolder;

import core.AppContext;

import util.ArgChecks;

public final class InfoDialogClickListener implements View.OnClickListener {

    public final int labelRes;
    public final String text;
    public final int messageRes;

    public InfoDialogClickListener (int labelRes, int messageRes, String text) {
        this.labelRes = labelRes;
        this.text = text;
        this.messageRes = messageRes;
    }


    @Override
    public final void onClick(View view){
        gm0 builder = new gm0(view.getContext());

        StringBuilder sb = new StringBuilder();
        ArgChecks.appendLabel(view.getContext(), this.labelRes, sb, ": ");

        sb.append(this.text);
        builder.y(sb.toString());

        // The message is resolved from the clicked view's context at click time, not at
        // construction.
        builder.u(view.getContext().getString(this.messageRes));
        builder.v(android.R.string.ok, null);

        AlertDialogHolder holder = builder.A();
        AppContext.options.dialogStyler.style(holder);
    }
}
