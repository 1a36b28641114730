/*
 * Robolectric tests of the report for a newly installed app (NewInstalledAppAnalyzeActivity) and
 * of the notification that offers it when a package is added. Setup registers four system
 * permission definitions, three dangerous and INTERNET normal, so the report's sensitive count
 * follows from protection levels. installNew then builds and installs an app that requests a
 * chosen list of permissions. report opens the screen with the package extra and waits until it
 * has finished or inflated its more_detail view. added sends a package-added broadcast and
 * returns, then cancels, whatever notifications it posted.
 */
package com.velvonor.lib.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.alive.CoreService;
import com.velvonor.cleaner.biz.apps.InstalledApps;
import com.velvonor.cleaner.storage.CleanerPref;
import java.io.File;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The report on a newly installed app: its summary card and its sensitive permissions. */
@RunWith(RobolectricTestRunner.class)
public class NewInstalledAppAnalyzeTest {

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  /**
   * The apps folder made in each setup; installNew builds every apk into it.
   */
  private File dir;

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    InstalledApps.forgetEarlierTests();
    CleanerPref.INSTANCE.setAgreePrivacy(true);
    dir = sdcard.newFolder("apps");
    // the system's permission definitions
    definePermission("android.permission.CAMERA", PermissionInfo.PROTECTION_DANGEROUS);
    definePermission("android.permission.RECORD_AUDIO", PermissionInfo.PROTECTION_DANGEROUS);
    definePermission("android.permission.READ_CONTACTS", PermissionInfo.PROTECTION_DANGEROUS);
    definePermission("android.permission.INTERNET", PermissionInfo.PROTECTION_NORMAL);
  }

  /**
   * Registers the definition under the "android" package in the shadow package manager, so a
   * lookup by name returns this protection level.
   */
  private static void definePermission(String name, int protection) {
    PermissionInfo info = new PermissionInfo();
    info.name = name;
    info.packageName = "android";
    info.protectionLevel = protection;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionInfo(info);
  }

  /**
   * The flags array is sized to the permissions and left all zero; an empty permission array gives
   * an empty flags array.
   */
  private void installNew(String pkg, String label, String[] permissions, String... entries)
      throws Exception {
    PackageInfo app = InstalledApps.build(dir, pkg, label, false, 24, 34, entries);
    app.requestedPermissions = permissions;
    app.requestedPermissionsFlags = new int[permissions.length];
    InstalledApps.install(app);
  }

  /** The report as a package-added notice would open it: the package name as its one extra. */
  private static NewInstalledAppAnalyzeActivity report(String pkg) {
    Intent intent =
        new Intent(RuntimeEnvironment.getApplication(), NewInstalledAppAnalyzeActivity.class);
    // A null pkg leaves the extra out, which reportRules uses to check the case with no package.
    if (pkg != null) {
      intent.putExtra("args_pkg_name", pkg);
    }
    NewInstalledAppAnalyzeActivity screen =
        Robolectric.buildActivity(NewInstalledAppAnalyzeActivity.class, intent).setup().get();
    // The condition holds once the screen is finishing or its detail layout, which contains
    // more_detail, is present.
    InstalledApps.settle(
        () -> screen.isFinishing() || screen.findViewById(R.id.more_detail) != null);
    return screen;
  }

  /**
   * Throws ClassCastException if the id names a view that is not a TextView.
   */
  private static String text(NewInstalledAppAnalyzeActivity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  private static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void newAppReportShowsCardAndSensitivePermissions() throws Exception {
    installNew("com.example.chat", "Chat", new String[] {
        "android.permission.INTERNET", "android.permission.CAMERA",
        "android.permission.RECORD_AUDIO", "android.permission.READ_CONTACTS"},
        "lib/arm64-v8a/libchat.so");
    NewInstalledAppAnalyzeActivity screen = report("com.example.chat");

    assertEquals("Chat", screen.getTitle().toString());
    assertEquals("Chat", text(screen, R.id.app_name));
    assertEquals("com.example.chat", text(screen, R.id.pkg_name));
    // installNew sets no version, so "1.0" comes from the package that InstalledApps.build makes.
    assertEquals("Version: 1.0", text(screen, R.id.version));
    assertEquals("API 34", text(screen, R.id.target_api));
    // Comes from the single arm64-v8a library entry.
    assertEquals("64 bit", text(screen, R.id.native_lib));
    // three dangerous permissions of four; two are listed, the last without its divider
    assertEquals("3 sensitive permissions requested", text(screen, R.id.permission_sub_title));
    ViewGroup permissions = screen.permissionContainer;
    int rows = 0;
    View last = null;
    // Only children holding tv_permission count as rows, since the container also holds other
    // children, such as the settings button that is clicked later as its last child.
    for (int i = 0; i < permissions.getChildCount(); i++) {
      if (permissions.getChildAt(i).findViewById(R.id.tv_permission) != null) {
        rows++;
        last = permissions.getChildAt(i);
      }
    }
    assertEquals(2, rows);
    assertEquals(View.GONE, last.findViewById(R.id.divider).getVisibility());
    // not Pro: a native ad is asked for; none fills, so its place closes
    assertEquals(View.GONE, screen.adContainer.getVisibility());

    // the card opens the app's details; the permission button its system settings
    screen.findViewById(R.id.info_card).performClick();
    Intent details = nextStarted();
    assertEquals(AppInfoActivity.class.getName(), details.getComponent().getClassName());
    assertEquals("com.example.chat", details.getStringExtra("pkg"));
    ((View) permissions.getChildAt(permissions.getChildCount() - 1)).performClick();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
  }

  /** The system's broadcast of a package added (an update when replacing). */
  private static List<Notification> added(String pkg, boolean replacing) {
    // The data is a "package:" URI, the form the system sends. EXTRA_REPLACING true marks an
    // update.
    RuntimeEnvironment.getApplication().sendBroadcast(
        new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg))
            .putExtra(Intent.EXTRA_REPLACING, replacing));
    // Idling runs the broadcast's receivers, so any notification is posted before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    List<Notification> posted = shadowOf(nm).getAllNotifications();
    // Cancelling all notifications makes each call return only those from its own broadcast.
    nm.cancelAll();
    return posted;
  }

  @Test
  public void installOffersTheReportWhileItsSettingIsOn() throws Exception {
    // CoreService's onCreate runs before any broadcast is sent.
    Robolectric.buildService(CoreService.class).create();
    installNew("com.example.chat", "Chat", new String[0]);
    List<Notification> posted = added("com.example.chat", false);
    assertEquals(1, posted.size());
    // The notification's title is the app's label.
    assertEquals("Chat", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    // The content intent's first saved intent is the one the notification would start.
    Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntents()[0];
    assertEquals(NewInstalledAppAnalyzeActivity.class.getName(), open.getComponent().getClassName());
    assertEquals("com.example.chat", open.getStringExtra("args_pkg_name"));
    // an update is no new app; with "New app reports" off, no report
    assertTrue(added("com.example.chat", true).isEmpty());
    CleanerPref.INSTANCE.setCanShowNewAppAnaNoti(false);
    assertTrue(added("com.example.chat", false).isEmpty());
  }

  @Test
  public void reportRules() throws Exception {
    // no package named: closes without a word
    assertTrue(report(null).isFinishing());
    // No toast at all when the extra is absent, unlike the missing-package case that follows.
    assertNull(ShadowToast.getLatestToast());
    // a package already gone: closes with a toast
    NewInstalledAppAnalyzeActivity gone = report("com.example.gone");
    assertTrue(gone.isFinishing());
    assertEquals(gone.getString(R.string.appi_activity_not_found), ShadowToast.getTextOfLatestToast());
    // no native code, no sensitive permission
    installNew("com.example.notes", "Notes", new String[] {"android.permission.INTERNET"});
    NewInstalledAppAnalyzeActivity notes = report("com.example.notes");
    assertEquals(View.GONE, notes.findViewById(R.id.native_lib).getVisibility());
    assertEquals(notes.getString(R.string.appi_sensitive_permission_subtitle_empty),
        text(notes, R.id.permission_sub_title));
  }
}
