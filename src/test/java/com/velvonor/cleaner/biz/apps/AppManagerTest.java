/*
 * Drives the app manager screen under Robolectric against four packages installed here, three user
 * apps and one system app, whose APK files are written into a temporary folder. Each test opens
 * the screen the way the home grid does through InstalledApps. It then acts through views, menu
 * items, dialogs and package broadcasts, and reads results back from recycler rows, the count
 * text, the stored sort preference and the shared AppListManager. freshInstall runs before each
 * test and clears the process-wide list state before installing, so no test sees packages or
 * listeners left by another.
 */
package com.velvonor.cleaner.biz.apps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.apps.list.AdViewHolder;
import app.apps.list.AppViewHolder;
import app.apps.list.GuideViewHolder;
import app.packages.AppInfo;
import app.packages.AppListManager;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.alive.CoreService;
import com.velvonor.cleaner.storage.CleanerPref;
import com.velvonor.lib.appinfo.AppInfoActivity;
import com.velvonor.module.app_analyzer.ui.AppsAnalyzeActivity;
import format.FileSizeFormatter;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

/** The app manager: installed apps, their filter, sort and search. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

  /**
   * Root handed to TestSupport.freshInstall; its "apps" subfolder holds the generated APK files
   * that export compares against.
   */
  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  /**
   * Kept so a test can install further packages into the same folder after setup.
   */
  private File dir;

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    // Must follow freshInstall and precede the installs, or a list loaded by an earlier test would
    // be reused without these packages.
    InstalledApps.forgetEarlierTests();
    dir = sdcard.newFolder("apps");
    InstalledApps.install(dir, "com.example.maps", "Maps", false, 21, 33);
    InstalledApps.install(dir, "com.example.camera", "Camera", false, 21, 33);
    InstalledApps.install(dir, "com.cam.viewer", "Viewer", false, 21, 33);
    // The only package flagged as a system app, which is why the system filter counts exactly one.
    InstalledApps.install(dir, "android.sys.phone", "Phone", true, 21, 33);
    CleanerPref.INSTANCE.setAgreePrivacy(true);
    // Sets the mode explicitly so every test starts without usage access and the guide row
    // appears.
    usageAccess(AppOpsManager.MODE_DEFAULT);
  }

  /** A new install has no usage access (the system's default mode). */
  private static void usageAccess(int mode) {
    Context app = RuntimeEnvironment.getApplication();
    // The mode is keyed by this process's uid and this app's package, the pair the app checks for
    // its own usage-stats access.
    shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
  }

  private static Intent nextStarted() {
    // Each call takes the next queued start, so an earlier unread start would be returned instead
    // of the one expected.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  private static String count(AppManagerActivity apps) {
    return ((TextView) apps.findViewById(R.id.tv_apps_count)).getText().toString();
  }

  private static AppViewHolder appRow(AppManagerActivity apps, int position) {
    RecyclerView list = apps.findViewById(R.id.recycler_view);
    // holderAt lays the list out 1080 by 8000 px first, so rows far down still have a bound
    // holder.
    return (AppViewHolder) InstalledApps.holderAt(list, position);
  }

  private static int highlightStart(CharSequence text) {
    // The cast fails if the text carries no spans at all, so a missing highlight shows up as an
    // error.
    ForegroundColorSpan[] spans =
        ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class);
    // Exactly one colour span is required; a second highlighted match would fail here rather than
    // pass unnoticed.
    assertEquals(1, spans.length);
    return ((Spanned) text).getSpanStart(spans[0]);
  }

  @Test
  public void homeToolListsUserAppsAndSearches() {
    // Returns only once the filter spinner is enabled, which the helper takes as the list having
    // loaded.
    AppManagerActivity apps = InstalledApps.openAppManagerFromHome().get();
    RecyclerView list = apps.findViewById(R.id.recycler_view);
    assertEquals("App Manager", apps.getTitle().toString());

    // no usage access: a guide row first; user apps A-Z; the (unfilled) ad row third
    assertTrue(InstalledApps.holderAt(list, 0) instanceof GuideViewHolder);
    assertEquals("Camera", appRow(apps, 1).labelView.getText().toString());
    assertTrue(InstalledApps.holderAt(list, 3) instanceof AdViewHolder);

    // system apps
    apps.getSpinner().setSelection(1);
    // The selection's effect is posted, so the looper must run before the count changes.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("1", count(apps));
    // Row 0 is still the guide row, so the first app sits at position 1.
    assertEquals("Phone", appRow(apps, 1).labelView.getText().toString());

    // search the user apps (no guide row): label hits first, then package-name hits, highlighted
    apps.getSpinner().setSelection(0);
    shadowOf(Looper.getMainLooper()).idle();
    apps.getSearchView().setQuery("cam", false);
    // "cam" matches the label Camera and the package com.cam.viewer; Maps and the system Phone
    // match neither, giving 2.
    assertEquals("2", count(apps));
    AppViewHolder byLabel = appRow(apps, 0);
    assertEquals("Camera", byLabel.labelView.getText().toString());
    // Label match: "cam" is found at index 0 of "Camera".
    assertEquals(0, highlightStart(byLabel.labelView.getText()));
    AppViewHolder byPackage = appRow(apps, 1);
    assertEquals("Viewer", byPackage.labelView.getText().toString());
    // Package match: in "com.cam.viewer" the prefix "com." is 4 characters, so the highlight
    // starts at 4.
    assertEquals(4, highlightStart(byPackage.packageView.getText()));
    // an app removed while searching leaves the search rows, the others stay
    apps.getSearchView().setQuery("e", false);
    assertEquals("Viewer", appRow(apps, 1).labelView.getText().toString());
    Robolectric.buildService(CoreService.class).create();
    // The package leaves the shadow package manager before the broadcast, so a reload cannot bring
    // it back.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.cam.viewer");
    packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.cam.viewer");
    // With Viewer gone, the row that held it is taken by Camera.
    assertEquals("Camera", appRow(apps, 1).labelView.getText().toString());

    // an empty query shows the whole list again
    apps.getSearchView().setQuery("", false);
    assertFalse(apps.getSearching());

    apps.findViewById(R.id.btn_analyze).performClick();
    assertEquals(AppsAnalyzeActivity.class.getName(), nextStarted().getComponent().getClassName());
  }

  private static void storageSize(String pkg, long bytes) {
    // Only codeBytes is set, so the size the app shows comes from that field alone.
    StorageStats stats = new StorageStats();
    stats.codeBytes = bytes;
    Context app = RuntimeEnvironment.getApplication();
    shadowOf((StorageStatsManager) app.getSystemService(Context.STORAGE_STATS_SERVICE))
        .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats);
  }

  /** The user list's labels, "" for the ad row, leaving out this app itself. */
  private static List<String> userLabels(AppManagerActivity apps) {
    List<String> labels = new ArrayList<>();
    for (Object app : apps.getUserApps()) {
      // The entries are typed Object, so each is cast; the ad entry also casts to AppInfo and
      // keeps label "".
      if (!apps.getPackageName().equals(((AppInfo) app).packageName)) {
        labels.add(((AppInfo) app).label);
      }
    }
    return labels;
  }

  private static void sortBy(AppManagerActivity apps, int menuId, String stored) {
    shadowOf(apps).clickMenuItem(menuId);
    // The menu click must store the sort as this exact string and mark its item checked.
    assertEquals(stored, CleanerPref.INSTANCE.getAppManageListSortType());
    assertTrue(apps.getOptionsMenu().findItem(menuId).isChecked());
  }

  @Test
  public void usageAccessBringsSizesAndSizeSorts() {
    storageSize("com.example.maps", 3_000_000L);
    storageSize("com.example.camera", 9_000_000L);
    storageSize("com.cam.viewer", 5_000_000L);
    ActivityController<AppManagerActivity> c = InstalledApps.openAppManagerFromHome();
    AppManagerActivity apps = c.get();
    RecyclerView list = apps.findViewById(R.id.recycler_view);
    // Without usage access the size view stays hidden.
    assertEquals(View.GONE, appRow(apps, 1).sizeView.getVisibility());

    // the guide asks for usage access; once given, coming back loads the sizes
    InstalledApps.holderAt(list, 0).itemView.findViewById(R.id.btn_grant).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ShadowActivity.IntentForResult asked = shadowOf(apps).getNextStartedActivityForResult();
    assertEquals("android.settings.USAGE_ACCESS_SETTINGS", asked.intent.getAction());
    // Access is granted before the result and the resume, so the returning activity finds it
    // already allowed.
    usageAccess(AppOpsManager.MODE_ALLOWED);
    // Pause, result, resume is the order an activity goes through when the settings screen hands
    // back control.
    c.pause();
    shadowOf(apps).receiveResult(asked.intent, Activity.RESULT_OK, null);
    c.resume();
    // Sizes load on worker threads; a positive size in either of the first two entries shows the
    // load has run.
    InstalledApps.settle(() -> ((AppInfo) apps.getUserApps().get(0)).storageSize > 0
        || ((AppInfo) apps.getUserApps().get(1)).storageSize > 0);
    AppViewHolder first = appRow(apps, 0);
    assertEquals(View.VISIBLE, first.sizeView.getVisibility());

    // sorts: stored, checked in the menu, applied (the ad row stays third)
    sortBy(apps, R.id.menu_sort_type_size_down, "SIZE_DOWN");
    // With sizes of 9, 5 and 3 million bytes, largest first gives Camera, Viewer, Maps.
    assertEquals(Arrays.asList("Camera", "Viewer", "", "Maps"), userLabels(apps));
    sortBy(apps, R.id.menu_sort_type_size_up, "SIZE_UP");
    // Smallest first reverses that to Maps, Viewer, Camera; the ad entry keeps its place.
    assertEquals(Arrays.asList("Maps", "", "Viewer", "Camera"), userLabels(apps));
    sortBy(apps, R.id.menu_sort_type_z_to_a, "NAME_Z_A");
    assertEquals(Arrays.asList("Viewer", "Maps", "", "Camera"), userLabels(apps));
    sortBy(apps, R.id.menu_sort_type_a_to_z, "NAME_A_Z");
    assertEquals(Arrays.asList("Camera", "", "Maps", "Viewer"), userLabels(apps));
  }

  private static void packageBroadcast(String action, String pkg) {
    // The data URI is "package:" plus the name, the form the package broadcasts carry.
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action, Uri.parse("package:" + pkg)));
    // Main-thread receivers only run once the looper idles.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void listLosesRemovedAndGainsInstalledApps() throws Exception {
    Robolectric.buildService(CoreService.class).create();
    AppManagerActivity apps = InstalledApps.openAppManagerFromHome().get();
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.example.maps");
    packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.maps");
    assertFalse(userLabels(apps).contains("Maps"));

    AppListManager manager = com.bumptech.glide.d_2.q();
    // Size before the install, so the wait below can expect exactly one more entry.
    int listed = manager.apps.size();
    InstalledApps.install(dir, "com.example.notes", "Notes", false, 21, 33);
    storageSize("com.example.notes", 4_000_000L);
    // Access is allowed before the broadcast so the new app gets measured.
    usageAccess(AppOpsManager.MODE_ALLOWED);
    packageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.notes");
    // it is listed with its size measured
    InstalledApps.settle(() -> {
      // Locks manager.apps as forgetEarlierTests does, since worker threads change the list while
      // this loop reads it.
      synchronized (manager.apps) {
        return manager.apps.size() == listed + 1 && manager.findApp("com.example.notes").storageSize == 4_000_000L;
      }
    });
    // an update to a new APK is measured as well
    storageSize("com.example.notes", 6_000_000L);
    // EXTRA_REPLACING marks the broadcast as an update of a package that is already installed.
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED,
        Uri.parse("package:com.example.notes")).putExtra(Intent.EXTRA_REPLACING, true));
    InstalledApps.settle(() -> {
      synchronized (manager.apps) {
        AppInfo notes = manager.findApp("com.example.notes");
        // The null check keeps the wait going while the updated entry is absent from the list.
        return notes != null && notes.storageSize == 6_000_000L;
      }
    });
    // the app manager opens with it
    assertEquals(Arrays.asList("Camera", "", "Notes", "Viewer"),
        userLabels(InstalledApps.openAppManagerFromHome().get()));
  }

  @Test
  public void exportApkWritesTheChosenDocument() throws Exception {
    AppManagerActivity apps = InstalledApps.openAppManagerFromHome().get();
    RecyclerView list = apps.findViewById(R.id.recycler_view);
    InstalledApps.holderAt(list, 1).itemView.performClick(); // Camera
    ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    // the sixth option opens the app's store page, as App details' menu says it
    assertEquals(apps.getString(R.string.appi_show_in_gp), options.getAdapter().getItem(5).toString());

    // Position 2 is the export option; both the position and the id arguments are 2.
    options.performItemClick(null, 2, 2); // export APK
    shadowOf(Looper.getMainLooper()).idle();
    // The first fragment must be the export progress dialog; the cast fails otherwise.
    AppInfoActivity.ExportProgressDialog progress = (AppInfoActivity.ExportProgressDialog)
        apps.getSupportFragmentManager().getFragments().get(0);
    byte[] apk = Files.readAllBytes(new File(sdcard.getRoot(), "apps/com.example.camera.apk").toPath());
    // The picker title must be this exact name, and the bytes are read once the toast has shown.
    byte[] written = InstalledApps.chooseDocument(apps, "apk_com.example.camera_0.apk").toByteArray();
    // The export must copy the APK byte for byte.
    assertArrayEquals(apk, written);
    String size = FileSizeFormatter.format(apk.length);
    // Shown as done over total, both the full length once the copy ends.
    assertEquals(size + "/" + size, progress.progressText);
    assertEquals(apps.getString(R.string.appi_export_successful), ShadowToast.getTextOfLatestToast());

    // the picker cancelled: the copy dialog closes
    InstalledApps.holderAt(list, 1).itemView.performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
    shadowOf(Looper.getMainLooper()).idle();
    // Cancelling the picker that the second export started must leave no fragment on screen.
    shadowOf(apps).receiveResult(shadowOf(apps).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(apps.getSupportFragmentManager().getFragments().isEmpty());
  }
}
