package e1;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Text forms of preference entries.
 */
public final class ColumnSpec {
    /** One entry as "  key = value". */
    public static final Function1<Object, CharSequence> ENTRY_FORMATTER = entry -> {
        Map.Entry e = (Map.Entry) entry;
        return "  " + e.getKey() + " = " + e.getValue();
    };

    private ColumnSpec() {
    }
}
