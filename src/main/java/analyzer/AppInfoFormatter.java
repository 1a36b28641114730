package analyzer;

/**
 * Texts of the app-details rows: a missing value shows as "-", a flag as "true" or "false".
 */
public final class AppInfoFormatter {
    private AppInfoFormatter() {
    }

    public static CharSequence formatText(String text) {
        return text == null || text.isEmpty() ? "-" : text;
    }

    public static CharSequence formatBoolean(boolean value) {
        return value ? "true" : "false";
    }
}
