/*
 * Tab entry for content providers: createFragment makes one ProviderFragment on first use and
 * reuses it, items backs the rows ProviderHolder reads, and getName returns the localized title.
 */
package appinfo;

import androidx.fragment.app.Fragment;

import com.velvonor.cleaner.R;
import core.AppContext;

import java.util.ArrayList;

public final class ProviderTab implements Settings {
  public ArrayList items;
  public ProviderFragment fragment;

  public ProviderTab() {
  }

  @Override
  public final Fragment createFragment() {
    if (fragment == null) {
      fragment = new ProviderFragment();
     }

    return fragment;
  }

  @Override
  public final String getName() {
    return AppContext.context.getString(R.string.appi_content_provider);
  }
}
