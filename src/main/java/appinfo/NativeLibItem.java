package appinfo;

/**
 * One native library file: its name and size (-1 when unknown), and what the library table knows
 * of it (label, website, icon).
 */
public final class NativeLibItem {
    public final String name;
    public final long size;
    public String label;
    public String website;
    public int iconRes;

    public NativeLibItem(String name, long size) {
        this.name = name;
        this.size = size;
    }
}
