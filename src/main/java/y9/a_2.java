package y9;

/**
 * Thrown for a /proc entry that is not an app process.
 */
public final class a_2 extends Exception {
    public a_2(int pid) {
        super("Process " + pid + " is not an app process");
    }
}
