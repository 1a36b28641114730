package analyzer.model;

/**
 * Summary of one analyzer card: its type, title, and where its summary and size texts come from.
 */
public final class ListItem {
    public final int type;
    public final String title;
    public final SummarySource summarySource;
    public final SizeSource sizeSource;

    public ListItem(int type, String title, SummarySource summarySource, SizeSource sizeSource) {
        this.type = type;
        this.title = title;
        this.summarySource = summarySource;
        this.sizeSource = sizeSource;
    }

    /**
     * Gives the size text of a card, read again each time so it follows deletions.
     */
    public interface SizeSource {
        String getSize();
    }

    /**
     * Gives the summary text of a card (its count), read again each time so it follows deletions.
     */
    public interface SummarySource {
        String getSummary();
    }
}
