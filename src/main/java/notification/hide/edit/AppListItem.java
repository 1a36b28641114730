package notification.hide.edit;

/**
 * A row of the hide list: a section header or an app; checked means its notifications are hidden
 * (for a section: all of its apps').
 */
public abstract class AppListItem {
    public final int type;
    public boolean checked;

    protected AppListItem(int type) {
        this.type = type;
    }
}
