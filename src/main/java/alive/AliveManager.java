package alive;

import android.content.Context;

import starter.CoreStarter;

/**
 * Keep-alive entry: starts (or refreshes) the core service. An instance only carries the kind it
 * was created for.
 */
public final class AliveManager {
    public final int kind;

    public AliveManager(int kind) {
        this.kind = kind;
    }

    /** Starts the core service; force starts it even before the privacy consent. */
    public static void start(Context context, boolean force) {
        CoreStarter.start(context, force);
    }

    /** Called by long-lived components (the notification listener) to keep the core service running. */
    public static void refresh(Context context, boolean force) {
        CoreStarter.start(context, force);
    }
}
