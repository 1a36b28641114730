package columns;

/**
 * What a cursor column holds: text or a whole number, and for the document columns which one.
 */
public final class ColumnSpec {
    public static final ColumnSpec STRING = new ColumnSpec("string", true);
    public static final ColumnSpec DISPLAY_NAME = new ColumnSpec("_display_name", true);
    public static final ColumnSpec MIME_TYPE = new ColumnSpec("mime_type", true);
    public static final ColumnSpec FLAGS = new ColumnSpec("flags", false);
    public static final ColumnSpec LAST_MODIFIED = new ColumnSpec("last_modified", false);
    public static final ColumnSpec SIZE = new ColumnSpec("_size", false);

    public final String name;
    public final boolean text;

    private ColumnSpec(String name, boolean text) {
        this.name = name;
        this.text = text;
    }

    @Override
    public String toString() {
        return name;
    }
}
