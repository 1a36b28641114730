// Stand-in for the completer of the androidx concurrent-futures library.
package completion;

public class Completer {
    public Object future;

    /** Fails the future; the stand-in's future has no waiters. */
    public boolean setException(Throwable error) {
        return false;
    }
}
