/*
 * Delivers side-channel notification tasks to services on a dedicated looper thread. A Message
 * with what 0 and a SideChannelTask as obj, sent to handler, makes handleMessage look up the
 * services declaring the side-channel action. It binds each one with service info and, once
 * connected, passes the task's package, id and notification through the side-channel interface
 * before unbinding.
 */
package app.notify;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.app.INotificationSideChannel;

import java.util.List;

/**
 * Hands side-channel notifications, on a background thread, to every service that declares the
 * side-channel action; with no such service a task is dropped.
 */
public final class SideChannelDispatcher implements Handler.Callback {
    public static final String ACTION_BIND_SIDE_CHANNEL = "android.support.BIND_NOTIFICATION_SIDE_CHANNEL";
    public final Context context;
    public final Handler handler;

    public SideChannelDispatcher(Context context) {
        this.context = context;
        // The handler runs on this started thread, so lookups and binds stay off the caller's
        // thread.
        HandlerThread thread = new HandlerThread("NotificationManagerCompat");
        thread.start();
        this.handler = new Handler(thread.getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Other message codes are left for other handling.
        if (message.what != 0) {
            return false;
        }
        final SideChannelTask task = (SideChannelTask) message.obj;
        // Queried per message, so services installed after construction are found.
        List<ResolveInfo> services = context.getPackageManager()
                .queryIntentServices(new Intent(ACTION_BIND_SIDE_CHANNEL), 0);
        for (ResolveInfo info : services) {
            if (info.serviceInfo == null) {
                continue;
            }
            ComponentName component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            Intent intent = new Intent(ACTION_BIND_SIDE_CHANNEL).setComponent(component);
            context.bindService(intent, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    try {
                        INotificationSideChannel.Stub.asInterface(service)
                                .notify(task.packageName, task.id, null, task.notification);
                    } catch (RemoteException ignored) {
                        // the service went away: the task is not retried
                    }
                    // Unbinding after the one call means each binding carries a single task, even
                    // when the call failed.
                    context.unbindService(this);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            }, Context.BIND_AUTO_CREATE);
        }
        // Handled even when no service matched and the task went nowhere.
        return true;
    }
}
