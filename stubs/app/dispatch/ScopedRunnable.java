// Stand-in for a Play asset delivery task on the pack store.
package app.dispatch;

import app.packs.PackManager;

public class ScopedRunnable implements Runnable {
    public final PackManager packManager;
    public final int kind;

    public ScopedRunnable(PackManager packManager, int kind) {
        this.packManager = packManager;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
