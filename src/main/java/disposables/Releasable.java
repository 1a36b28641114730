package disposables;

/** Something holding a resource until released. */
public interface Releasable {
    void release();
}
