package checks;

import android.database.Cursor;

/** Argument checks and typed reads of one cursor column. */
public final class DeliverQueue {
    private DeliverQueue() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The value of the named column in the cursor's current row: a String for text, a Long for
     * integers, null when the column is absent or null. The spec names the column's meaning only.
     */
    public static Object getValue(Cursor cursor, String column, Object spec) {
        int index = cursor.getColumnIndex(column);
        if (index < 0 || cursor.isNull(index)) {
            return null;
        }
        switch (cursor.getType(index)) {
            case Cursor.FIELD_TYPE_INTEGER:
                return cursor.getLong(index);
            case Cursor.FIELD_TYPE_FLOAT:
                return (long) cursor.getDouble(index);
            default:
                return cursor.getString(index);
        }
    }
}
