/*
 * Registers a DispatchReceiver built with this registry on the stored context only while the
 * registry is active or has listeners, and unregisters it once neither holds. setActive stores the
 * flag and then runs updateRegistration while holding the object's lock. The receiver field is
 * null whenever nothing is registered.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Iterator;

import common.ResStrings;
import app.ui.DispatchReceiver;
import h3.a_2;

public abstract class BroadcastRegistry {
    public final a_2 callback;
    public final IntentFilter filter;
    public final HashSet listeners = new HashSet();
    public DispatchReceiver receiver = null;
    public final Context context;

    public volatile boolean active = false;

    public BroadcastRegistry(a_2 callback, IntentFilter filter, Context appContext) {
        this.callback = callback;
        this.filter = filter;
        Context applicationContext = appContext.getApplicationContext();
        // Falls back to the given context when no application context is returned, so the stored
        // context is non-null for any non-null argument.
        if (applicationContext == null) {
            applicationContext = appContext;
        }
        this.context = applicationContext;
    }

    // Works on a copy of the listeners; handing one over never returns normally.
    public final synchronized void dispatchPending() {
        Iterator iterator = new HashSet(listeners).iterator();
        if (iterator.hasNext()) {
            ResStrings.checkCast(iterator.next());
            throw null;
        }
    }


    // Keeps the receiver registered while active or while listeners exist, and unregisters it otherwise.
    public final void updateRegistration() {
        // The null check keeps a second receiver from being registered, and clearing the field
        // after unregistering lets a later call register a new one.
        if ((active || !listeners.isEmpty()) && receiver == null) {
            DispatchReceiver receiver = new DispatchReceiver(11, this);
            this.receiver = receiver;
            context.registerReceiver(receiver, this.filter);
        }
        if (!active && listeners.isEmpty()) {
            DispatchReceiver receiver2 = this.receiver;
            if (receiver2 != null) {
                context.unregisterReceiver(receiver2);
                this.receiver = null;
            }
        }
    }


    public abstract void onReceive(Context context, Intent intent);

    public final synchronized void setActive(boolean active){
        this.active = active;
        updateRegistration();
    }
}
