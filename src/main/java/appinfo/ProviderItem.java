/*
 * Wraps a ProviderInfo with its row's expanded flag and orders items by provider name, ignoring
 * case.
 */
package appinfo;

import android.content.pm.ProviderInfo;

public final class ProviderItem implements Comparable {
  public final ProviderInfo info;
  public boolean expanded = false;

  public ProviderItem(ProviderInfo info) {
    this.info = info;
  }

  @Override
  public final int compareTo(Object o) {
    ProviderItem other = (ProviderItem)o;
    // This yields 0 when either side lacks info, so such items tie with any other item.
    return info != null && other != null && other.info != null ? info.name.compareToIgnoreCase(other.info.name) : 0;
  }
}
