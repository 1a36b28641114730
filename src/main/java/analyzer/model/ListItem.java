package analyzer.model;

/**
 * Summary of one analyzer card: its type, title, summary text and where its size text comes from.
 */
public final class ListItem {
    public final int type;
    public final String title;
    public final String summary;
    public final SizeSource sizeSource;

    public ListItem(int type, String title, String summary, SizeSource sizeSource) {
        this.type = type;
        this.title = title;
        this.summary = summary;
        this.sizeSource = sizeSource;
    }

    /**
     * Gives the size text of a card, read again each time so it follows deletions.
     */
    public interface SizeSource {
        String getSize();
    }
}
