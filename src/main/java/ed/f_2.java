package ed;

/**
 * The one "no value" result of functions and coroutines that return nothing.
 */
public final class f_2 {
    public static final f_2 a = new f_2();

    private f_2() {
    }

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
