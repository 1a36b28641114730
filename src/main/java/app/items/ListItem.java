package app.items;

/**
 * A row of a scan's result list: the value it stands for.
 */
public class ListItem {
    public final Object value;

    public ListItem(Object value) {
        this.value = value;
    }
}
