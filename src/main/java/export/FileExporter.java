package export;

/**
 * Writes exported files (an icon or a text) into documents; context gives the content resolver.
 */
public final class FileExporter {
    public final Object context;

    public FileExporter(Object context) {
        this.context = context;
    }
}
