/*
 * Selectable record of an app's process and package data, with a checkable selected flag. The
 * constructor uses a bit mask to replace chosen arguments with fixed defaults. loadIcon shows
 * either the stored drawable or an image loaded from the ApplicationInfo. equals and hashCode
 * cover every field, selected included.
 */
package app.info;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.m_2;

import app.cleaner.ui.Selectable;
import app.format.StringFormatter;
import app.util3.Intrinsics;

public final class AppInfo implements Selectable {
   public final int pid;
   public final int uid;
   public final long apkSize;
   public final String name;
   public final String pkgName;
   public final ApplicationInfo appInfo;
   public final Drawable icon;
   public boolean selected;

   /**
    * Mask bits override arguments: 1 sets pid to -1, 2 sets uid to -1, 4 sets apkSize to 0, 32
    * drops appInfo and 64 drops icon. selected comes only from bit 128, and name and pkgName are
    * never masked. For example, mask 129 gives pid -1 and selected true, and keeps the rest.
    */
   public AppInfo(int pid, int uid, long apkSize, String name, String pkgName, ApplicationInfo appInfo, BitmapDrawable icon, int mask) {
      this.pid = (mask & 1) != 0 ? -1 : pid;
      this.uid = (mask & 2) != 0 ? -1 : uid;
      this.apkSize = (mask & 4) != 0 ? 0L : apkSize;
      this.name = name;
      this.pkgName = pkgName;
      this.appInfo = (mask & 32) != 0 ? null : appInfo;
      this.icon = (mask & 64) != 0 ? null : icon;
      this.selected = (mask & 128) != 0;
   }

   /**
    * selected takes part in equals and hashCode, so checking or unchecking changes both. An
    * instance toggled inside a hash-based collection is no longer found under its old hash.
    */
   @Override
  public final void setChecked(boolean z) {
      this.selected = z;
   }

   @Override
  public final boolean isChecked() {
      return this.selected;
   }

   public final void loadIcon(ImageView imageView) {
      if (imageView == null) {
         return;
      }
      Drawable drawable = this.icon;
      // A stored drawable wins. Without one, a Glide request is built from appInfo, with the
      // platform default app icon passed to two chain calls, and sent into the view.
      if (drawable != null) {
         imageView.setImageDrawable(drawable);
         return;
      }
      ((m_2) ((m_2) b_2.g(imageView).q(this.appInfo).o(android.R.mipmap.sym_def_app_icon)).g(android.R.mipmap.sym_def_app_icon)).C(imageView);
   }

   @Override
  public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof AppInfo)) {
         return false;
      }
      AppInfo appInfo = (AppInfo) other;
      if (this.pid != appInfo.pid) {
         return false;
      }
      if (this.uid != appInfo.uid) {
         return false;
      }
      if (this.apkSize != appInfo.apkSize) {
         return false;
      }
      if (!Intrinsics.areEqual(this.name, appInfo.name)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.pkgName, appInfo.pkgName)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.appInfo, appInfo.appInfo)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.icon, appInfo.icon)) {
         return false;
      }
      return this.selected == appInfo.selected;
   }

   @Override
  public final int hashCode() {
      int i = ((this.pid * 31) + this.uid) * 31;
      long j = this.apkSize;
      // Each step folds the next field into a running value with multiplier 31. The long apkSize
      // is first folded to 32 bits with j ^ (j >>> 32).
      int iHashWith = StringFormatter.hashWith(this.name, (i + ((int) (j ^ (j >>> 32)))) * 31, 31);
      int pkgHash = StringFormatter.hashWith(this.pkgName, iHashWith, 31);
      ApplicationInfo info = this.appInfo;
      int withInfo = (pkgHash + (info == null ? 0 : info.hashCode())) * 31;
      Drawable drawable = this.icon;
      int withIcon = (withInfo + (drawable != null ? drawable.hashCode() : 0)) * 31;
      return withIcon + (this.selected ? 1 : 0);
   }

   @Override
   public final String toString() {
      // icon and selected are left out of the text, unlike in equals.
      return "AppInfo(pid=" + this.pid + ", uid=" + this.uid + ", apkSize=" + this.apkSize + ", name='" + this.name + "', pkgName='" + this.pkgName + "', appInfo=" + this.appInfo + ")";
   }
}
