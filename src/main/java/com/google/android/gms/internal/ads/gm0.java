package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import app.encoding.ProtobufAttribute;
import app.ui.AlertDialogHolder;
import app.ui.AlertParams;

/**
 * Builder of the app's alert dialogs: title, message, content view and two buttons; p() makes the
 * dialog, A() makes and shows it. The crash-report encoder also uses it (o(), d, n()) to build the
 * protobuf field annotation of a descriptor.
 */
public class gm0 {
    public final Context context;
    /** Extra parameters: a content view, or the id of a layout to inflate as content. */
    public final AlertParams e = new AlertParams();
    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;
    private boolean cancelable = true;

    /** The protobuf field tag (encoder use). */
    public int d;

    public gm0(Context context) {
        this.context = context;
    }

    /** A builder of a protobuf field annotation. */
    public static gm0 o() {
        return new gm0(null);
    }

    /** The protobuf field annotation with tag d. */
    public final ProtobufAttribute n() {
        ProtobufAttribute attribute = new ProtobufAttribute();
        attribute.tag = d;
        return attribute;
    }

    /** Title from a string resource. */
    public final gm0 x(int titleRes) {
        title = context.getText(titleRes);
        return this;
    }

    public final gm0 x(CharSequence title) {
        this.title = title;
        return this;
    }

    public final gm0 y(CharSequence title) {
        this.title = title;
        return this;
    }

    /** Message from a string resource. */
    public final gm0 t(int messageRes) {
        message = context.getText(messageRes);
        return this;
    }

    public final gm0 u(CharSequence message) {
        this.message = message;
        return this;
    }

    /** The negative button. */
    public final gm0 v(int textRes, DialogInterface.OnClickListener listener) {
        negativeText = context.getText(textRes);
        negativeListener = listener;
        return this;
    }

    /** The positive button. */
    public final gm0 w(int textRes, DialogInterface.OnClickListener listener) {
        positiveText = context.getText(textRes);
        positiveListener = listener;
        return this;
    }

    /** The content view. */
    public final gm0 z(View view) {
        e.view = view;
        e.layoutId = 0;
        return this;
    }

    /** The dialog is not closed by back or by touches outside. */
    public final gm0 s() {
        cancelable = false;
        return this;
    }

    public final AlertDialogHolder p() {
        AlertDialogHolder dialog = new AlertDialogHolder(context);
        if (title != null) {
            dialog.setTitle(title);
        }
        if (message != null) {
            dialog.setMessage(message);
        }
        View content = e.view;
        if (content == null && e.layoutId != 0) {
            content = LayoutInflater.from(context).inflate(e.layoutId, null, false);
        }
        if (content != null) {
            dialog.setView(content);
        }
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public final AlertDialogHolder A() {
        AlertDialogHolder dialog = p();
        dialog.show();
        return dialog;
    }
}
