/*
 * Holds one ThemeColorHelper in a final field set at construction.
 */
package app.analyzer2;

public final class ThemeHolder {
    public final ThemeColorHelper helper;

    public ThemeHolder(ThemeColorHelper themeColorHelper) {
        this.helper = themeColorHelper;
    }
}
