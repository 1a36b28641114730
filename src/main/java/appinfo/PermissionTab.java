/*
 * Tab entry for defined permissions. createFragment builds one PermissionFragment on first use and
 * returns it afterwards, items is the list PermissionHolder reads rows from, and getName loads the
 * title string.
 */
package appinfo;

import androidx.fragment.app.Fragment;

import com.velvonor.cleaner.R;
import core.AppContext;

import java.util.ArrayList;

public final class PermissionTab implements Settings {
   public ArrayList items;
   public PermissionFragment fragment;

   public PermissionTab() {
   }

   @Override
   public final Fragment createFragment() {
      if (fragment == null) {
         fragment = new PermissionFragment();
      }

      return fragment;
   }

   @Override
   public final String getName() {
      return AppContext.context.getString(R.string.appi_defined_permissions);
   }
}
