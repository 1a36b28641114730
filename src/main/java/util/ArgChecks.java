package util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Small text builders: labels, concatenation, sort-type names, and copying a view's text.
 */
public final class ArgChecks {
    private static final String[] SORT_TYPES = {"NAME_A_Z", "NAME_Z_A", "SIZE_UP", "SIZE_DOWN"};

    private ArgChecks() {
    }

    /** Appends the string resource and the separator: "Label: ". */
    public static void appendLabel(Context context, int labelRes, StringBuilder builder, String separator) {
        builder.append(context.getString(labelRes)).append(separator);
    }

    /** Copies the view's text to the clipboard and says so. */
    public static void copyViewText(TextView textView, Context context) {
        CharSequence text = textView.getText();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || text == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        Toast.makeText(context, context.getString(android.R.string.copy) + ": " + text, Toast.LENGTH_SHORT).show();
    }

    public static void copyTextView(TextView textView, Context context) {
        copyViewText(textView, context);
    }

    public static StringBuilder startBuilder(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static String finishBuilder(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String concat(String text, int value) {
        return text + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String h(String first, String second) {
        return first + second;
    }

    /** The stored sort name for a sort code: 1 name A-Z, 2 name Z-A, 3 size up, 4 size down. */
    public static String sortTypeName(int sortType) {
        return sortType >= 1 && sortType <= SORT_TYPES.length ? SORT_TYPES[sortType - 1] : SORT_TYPES[0];
    }

    /** The sort code for a stored sort name; unknown names sort by name A-Z (1). */
    public static int parseSortType(String name) {
        for (int i = 0; i < SORT_TYPES.length; i++) {
            if (SORT_TYPES[i].equals(name)) {
                return i + 1;
            }
        }
        return 1;
    }
}
