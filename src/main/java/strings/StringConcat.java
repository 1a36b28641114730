package strings;

/** Joins its parts in order, each through String.valueOf. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String join(String first, String second, String third, Object fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
