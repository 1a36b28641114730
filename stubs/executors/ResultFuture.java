// Stand-in for the resolvable future of the androidx concurrent-futures library.
package executors;

public class ResultFuture {
    public static final int INIT_MARKER = 0;

    public volatile Object value;
}
