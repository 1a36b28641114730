package checks;

/**
 * Parameter checks for values passed as ints.
 */
public final class ParamChecks {
    private ParamChecks() {
    }

    /** Throws IllegalArgumentException naming the parameter when value is negative (no valid value). */
    public static void requireValid(int value, String paramName) {
        if (value < 0) {
            throw new IllegalArgumentException("Parameter specified as valid is invalid: " + paramName + " = " + value);
        }
    }
}
