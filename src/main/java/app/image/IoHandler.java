/*
 * Handler bound to the looper of a given HandlerThread, keeping that thread so it can be reused
 * and renamed later. Each message it handles passes the object behind pendingRef to a.a_2.u; when
 * no reference has been set, the message is dropped.
 */
package app.image;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class IoHandler extends Handler implements PooledHandler {
    public WeakReference pendingRef;
    public final HandlerThread thread;

    public IoHandler(HandlerThread handlerThread) {
        super(handlerThread.getLooper());
        this.thread = handlerThread;
    }

    public final void dispatchCleanup(Message message) {
        Reference reference = pendingRef;
        if (reference == null) {
            return;
        }
        a.a_2.u(reference.get());
    }

    @Override
    public final void handleMessage(Message message) {
        dispatchCleanup(message);
    }
}
