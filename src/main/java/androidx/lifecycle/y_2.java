package androidx.lifecycle;

/**
 * An owner of a lifecycle (the app's screens).
 */
public interface y_2 extends LifecycleOwner {
}
