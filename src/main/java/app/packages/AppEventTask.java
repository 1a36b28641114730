/*
 * Delivers one app-list event to the listeners of an AppListManager. Kind 0 calls onAppRemoved,
 * kind 1 wraps the app in a one-element list for onAppChanged, and 2 or any other value calls
 * onAppAdded. AppUpdateTask posts these tasks through ThreadUtils.runOnMain after it changes the
 * app list.
 */
package app.packages;

import app.util2.Utils;
import app.util3.Intrinsics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppEventTask implements Runnable {

    public final int kind;
    public final AppListManager owner;
    public final AppInfo app;

    /**
     * kind picks the callback in run; the two-argument constructor fixes it at 1, the changed
     * event.
     */
    public AppEventTask(AppListManager owner, AppInfo app, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.app = app;
    }

    public AppEventTask(AppInfo app, AppListManager owner) {
        this(owner, app, 1);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AppListManager manager = owner;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(app, "$appToRemove");
                // Takes the same listeners lock as addListener, so a registration from another
                // thread waits until this whole pass ends. The CopyOnWriteArrayList iterator walks
                // a snapshot, so a listener added during a callback misses this event.
                synchronized (owner.listeners) {
                    for (AppListListener listener : (CopyOnWriteArrayList<AppListListener>) manager.listeners) {
                        listener.onAppRemoved(app);
                    }
                }
                break;
            case 1:
                notifyAppChanged();
                break;
            case 2:
            default:
                notifyAppAdded();
                break;
        }
    }

    private void notifyAppChanged() {
        AppInfo app = this.app;
        AppListManager manager = owner;
        Intrinsics.checkNotNullParameter(app, "$it");
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // Every listener receives the same one-element list.
        List<AppInfo> list = Utils.singletonList(app);
        synchronized (owner.listeners) {
            for (AppListListener listener : (CopyOnWriteArrayList<AppListListener>) manager.listeners) {
                listener.onAppChanged(list);
            }
        }
    }

    private void notifyAppAdded() {
        AppListManager manager = this.owner;
        AppInfo app = this.app;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(app, "$it");
        synchronized (owner.listeners) {
            for (AppListListener listener : (CopyOnWriteArrayList<AppListListener>) manager.listeners) {
                listener.onAppAdded(app);
            }
        }
    }
}
