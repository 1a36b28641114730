package app.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

/**
 * The message and the three buttons of an alert dialog: each button's click message, the handler
 * that dismisses the dialog (what 1, with arg), and the message text with the view showing it.
 */
public final class MessageButtonHolder {
    public CharSequence message;
    public TextView messageView;
    public View firstButton;
    public View secondButton;
    public View thirdButton;
    public Message firstMessage;
    public Message secondMessage;
    public Message thirdMessage;
    public Handler handler;
    public Object arg;
}
