package app.ui;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * An alert dialog made by the dialog builder (gm0). controller gives access to the message
 * once the dialog shows.
 */
public class AlertDialogHolder extends AlertDialog {
    public final MessageButtonHolder controller = new MessageButtonHolder();

    public AlertDialogHolder(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        controller.messageView = (TextView) findViewById(android.R.id.message);
    }
}
