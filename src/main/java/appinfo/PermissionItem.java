/*
 * Captures one permission's name and group, a protection level formatted from PermissionInfo, and
 * whether its row is expanded.
 */
package appinfo;

import android.content.pm.PermissionInfo;
import android.os.Build;

import app.analyzer.ProtectionLevelFormatter;

public final class PermissionItem {
   public final String name;
   public boolean expanded = false;
   public String tag;
   public String note;
   public String status;
   public final String group;
   public final String protectionLevel;

   public PermissionItem(PermissionInfo info) {
      this.name = info.name;
      this.group = info.group;
      // From API 28 the base level and the flags have separate getters.
      if (Build.VERSION.SDK_INT >= 28) {
         this.protectionLevel = ProtectionLevelFormatter.format(info.getProtection(), info.getProtectionFlags());
      } else {
         // Older releases pack the base level and the flag bits into one int
         int level = info.protectionLevel;
         // For level 0x12, 0x12 & 0xf gives base 0x2 and 0x12 & 0xfff0 gives flags 0x10.
         this.protectionLevel = ProtectionLevelFormatter.format(level & 0xf, level & 0xfff0);
      }

   }
}
