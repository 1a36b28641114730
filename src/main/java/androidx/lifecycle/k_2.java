package androidx.lifecycle;

/**
 * Hears the lifecycle of a screen: a created, b started, c resumed, g paused, e stopped,
 * f destroyed. Every hook does nothing unless overridden.
 */
public interface k_2 extends LifecycleObserver {
    default void a() {
    }

    default void b(y_2 owner) {
    }

    default void b(LifecycleOwner owner) {
    }

    default void c() {
    }

    default void g() {
    }

    default void e(y_2 owner) {
    }

    default void e(LifecycleOwner owner) {
    }

    default void f() {
    }
}
