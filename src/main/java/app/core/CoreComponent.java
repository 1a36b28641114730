package app.core;

/**
 * Base of the app's session objects: each may belong to a parent component (null for none).
 */
public abstract class CoreComponent {
    public final Object parent;

    protected CoreComponent(Object parent) {
        this.parent = parent;
    }
}
