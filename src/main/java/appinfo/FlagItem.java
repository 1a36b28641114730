/*
 * Holds one flag label and whether its row is expanded.
 */
package appinfo;

public final class FlagItem {
   public boolean expanded;
   public String label;
}
