/*
 * Handles clicks for two kinds of target chosen at construction. Kind 0 toggles a navigation
 * drawer or hands the click to a toolbar listener. Any other kind sends a copy of the message tied
 * to the clicked button, then a follow-up message to the holder's handler. The target must match
 * the kind, or the cast throws ClassCastException.
 */
package app.ui;

import android.os.Message;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                DrawerToggleDelegate drawerToggleDelegate = (DrawerToggleDelegate) target;
                // With the drawer indicator off, the click goes to the toolbar navigation listener
                // if one is set, and is otherwise dropped.
                if (!drawerToggleDelegate.drawerIndicatorEnabled) {
                    View.OnClickListener onClickListener = drawerToggleDelegate.toolbarNavigationClickListener;
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                        return;
                    }
                    return;
                }
                DrawerLayout drawerLayout = drawerToggleDelegate.drawerLayout;
                // 8388611 is Gravity.START, so the drawer on the layout's start edge is the one
                // queried and toggled.
                int lockMode = drawerLayout.getDrawerLockMode(8388611);
                boolean drawerVisible = drawerLayout.isDrawerVisible(8388611);
                // The drawer closes when visible unless locked open (2); otherwise it opens unless
                // locked closed (1).
                if (drawerVisible && lockMode != 2) {
                    drawerLayout.closeDrawer(8388611);
                    return;
                } else if (lockMode != 1) {
                    drawerLayout.openDrawer(8388611);
                    return;
                } else {
                    return;
                }
            default:
                MessageButtonHolder messageButtonHolder = (MessageButtonHolder) target;
                Message message;
                // Buttons are matched by identity. Message.obtain copies the stored message so the
                // same template can be sent again on later clicks, and a button with no message
                // sends nothing.
                if (view == messageButtonHolder.firstButton && messageButtonHolder.firstMessage != null) {
                    message = Message.obtain(messageButtonHolder.firstMessage);
                } else if (view == messageButtonHolder.secondButton && messageButtonHolder.secondMessage != null) {
                    message = Message.obtain(messageButtonHolder.secondMessage);
                } else if (view == messageButtonHolder.thirdButton && messageButtonHolder.thirdMessage != null) {
                    message = Message.obtain(messageButtonHolder.thirdMessage);
                } else {
                    message = null;
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // This message, with what 1 and the holder's arg, is sent after every click,
                // including clicks that matched none of the three buttons.
                messageButtonHolder.handler.obtainMessage(1, messageButtonHolder.arg).sendToTarget();
                return;
        }
    }
}
