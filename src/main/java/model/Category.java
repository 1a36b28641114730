package model;

/**
 * The kind of app a notification came from: value is true for a system app.
 */
public final class Category {
    public final boolean value;

    public Category(boolean value) {
        this.value = value;
    }
}
