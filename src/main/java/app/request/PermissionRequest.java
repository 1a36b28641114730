package app.request;

import app.cleaner.misc2.Callback;

/**
 * A storage-permission request: type tells the feature asking (2 is the disk clean of
 * JaltaRiaActivity), owner the screen; onResult receives the outcome.
 */
public abstract class PermissionRequest implements Callback {
    public final int type;
    public final Object owner;

    public PermissionRequest(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    /** Why the permission is needed, shown in the rationale dialog. */
    public abstract CharSequence description();

    public abstract void onResult(boolean granted);
}
