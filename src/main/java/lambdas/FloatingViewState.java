package lambdas;

import java.util.Comparator;

import appinfo.NativeLibItem;

/**
 * Orders native libraries. Kind 10: by file name, ignoring case. Kind 11: known libraries (with a
 * label) first, grouped by label; unknown ones after them.
 */
public final class FloatingViewState implements Comparator<Object> {
    public final int kind;

    public FloatingViewState(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        NativeLibItem first = (NativeLibItem) a;
        NativeLibItem second = (NativeLibItem) b;
        if (kind == 10) {
            return String.CASE_INSENSITIVE_ORDER.compare(first.name, second.name);
        }
        if (first.label == null || second.label == null) {
            return first.label == null ? (second.label == null ? 0 : 1) : -1;
        }
        return String.CASE_INSENSITIVE_ORDER.compare(first.label, second.label);
    }
}
