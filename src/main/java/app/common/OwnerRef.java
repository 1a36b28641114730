package app.common;

/** Points back at the object that owns a helper. */
public final class OwnerRef {
    public final Object owner;

    public OwnerRef(Object owner) {
        this.owner = owner;
    }
}
