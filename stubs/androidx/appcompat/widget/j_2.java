// Stand-in for the androidx core library's internals (obfuscated name): the activity-recreate helper's posted tasks (kinds 2 and 3).
package androidx.appcompat.widget;

import android.app.Application;

public final class j_2 implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public j_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 3 takes the recreate callbacks off the application; kind 2 (hand the token to the
        // callbacks) has nothing to do here.
        if (kind == 3) {
            ((Application) first).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) second);
        }
    }
}
