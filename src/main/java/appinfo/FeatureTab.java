/*
 * Tab entry for the feature list: createFragment creates one FeatureFragment on first use and
 * returns that same instance afterwards, and getName reads the tab title from string resources.
 */
package appinfo;

import androidx.fragment.app.Fragment;

import com.velvonor.cleaner.R;
import core.AppContext;

import java.util.ArrayList;

public final class FeatureTab implements Settings {
  public ArrayList items;
  public FeatureFragment fragment;

  public FeatureTab() {
  }

  @Override
  public final Fragment createFragment() {
    if (fragment == null) {
      fragment = new FeatureFragment();
     }

    return fragment;
  }

  @Override
  public final String getName() {
    return AppContext.context.getString(R.string.appi_features);
  }
}
