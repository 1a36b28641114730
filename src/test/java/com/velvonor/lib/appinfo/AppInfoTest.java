/*
 * Robolectric tests of the app-details screen (AppInfoActivity) and the manifest viewer
 * (ManifestActivity), run against one fake installed camera app that setup builds fresh for each
 * test. A test reaches the details screen either as a user does, through a row's option dialog in
 * the app manager, or by building the intent with the details helper. It then opens the screen
 * through open, which waits until the screen has loaded or has begun to finish. Started intents
 * are read back one at a time with nextStarted, and toasts through ShadowToast. The overview tab's
 * rows are read straight from its adapter by hasRow.
 */
package com.velvonor.lib.appinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import appinfo.ActionFragment;
import appinfo.ActivityFragment;
import appinfo.ActivityViewHolder;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.biz.apps.AppManagerActivity;
import com.velvonor.cleaner.biz.apps.InstalledApps;
import com.velvonor.cleaner.storage.CleanerPref;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** App details: the tabbed report of one installed app, and its manifest viewer. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {

  /**
   * A new temporary root for each test. freshInstall hands it to TestSupport.freshInstall and
   * builds the camera apk in its apps folder, which the export test reads back as apps/<PKG>.apk.
   */
  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  /**
   * Serves as the package name, as the prefix of the component names, and inside the expected file
   * names such as apk_<PKG>_12.apk and manifest_<PKG>_.
   */
  private static final String PKG = "com.example.camera";

  /**
   * Per-test state is reset and the privacy flag set before the camera package is built and
   * installed, so every test starts from the same single app.
   */
  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    InstalledApps.forgetEarlierTests();
    CleanerPref.INSTANCE.setAgreePrivacy(true);
    // The entries become files in the apk: two arm64-v8a libraries, which the overview reports as
    // 64 bit with one row each, and a dex file.
    PackageInfo camera = InstalledApps.build(sdcard.newFolder("apps"), PKG, "Camera", false, 24, 34,
        "lib/arm64-v8a/libcamera.so", "lib/arm64-v8a/libflutter.so", "classes.dex");
    // Version code 12 is the number the export test expects in the saved name apk_<PKG>_12.apk.
    camera.setLongVersionCode(12);
    // One activity and one service, both sharing the package's applicationInfo; the activities tab
    // is expected to show MainActivity in row 0.
    ActivityInfo main = new ActivityInfo();
    main.name = PKG + ".MainActivity";
    main.packageName = PKG;
    main.applicationInfo = camera.applicationInfo;
    ServiceInfo sync = new ServiceInfo();
    sync.name = PKG + ".SyncService";
    sync.packageName = PKG;
    sync.applicationInfo = camera.applicationInfo;
    camera.activities = new ActivityInfo[] {main};
    camera.services = new ServiceInfo[] {sync};
    // The two arrays are parallel, with one flag per requested permission, so their lengths must
    // match.
    camera.requestedPermissions = new String[] {"android.permission.CAMERA"};
    camera.requestedPermissionsFlags = new int[] {0};
    InstalledApps.install(camera);
  }

  /**
   * Returns and removes the next intent the application started, or null when none is queued, so
   * each call consumes one start.
   */
  private static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /**
   * setup drives the activity to resumed. The settle condition holds once prefs is set (the app
   * was found and loaded) or the activity is finishing (the app is missing), so callers can assert
   * either outcome.
   */
  private static AppInfoActivity open(Intent intent) {
    AppInfoActivity details = Robolectric.buildActivity(AppInfoActivity.class, intent).setup().get();
    InstalledApps.settle(() -> details.prefs != null || details.isFinishing());
    return details;
  }

  @Test
  public void appManagerOptionOpensTabbedDetailsAndManifest() {
    AppManagerActivity apps = InstalledApps.openAppManagerFromHome().get();
    RecyclerView list = apps.findViewById(R.id.recycler_view);
    // The row is searched for because its position depends on the list's order and on the other
    // apps listed; the loop assumes PKG is present.
    int row = 0;
    while (!PKG.equals(AppManagerActivity.getAppAt(apps, row).packageName)) {
      row++;
    }
    InstalledApps.holderAt(list, row).itemView.performClick();
    AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
    ListView items = options.getListView();
    items.performItemClick(null, 6, 6); // app details
    Intent intent = nextStarted();
    assertEquals(AppInfoActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(PKG, intent.getStringExtra("pkg"));

    AppInfoActivity details = open(intent);
    assertEquals("Camera", details.getTitle().toString());
    ViewPager pager = details.findViewById(R.id.view_pager);
    // Four tabs, with the requested-permissions page at index 3.
    assertEquals(4, pager.getAdapter().getCount());
    assertEquals("Requested permissions", pager.getAdapter().getPageTitle(3).toString());
    // the overview reads the apk: its 64-bit native libraries, a known one named
    ActionFragment overview = fragment(details, ActionFragment.class);
    assertTrue(hasRow(overview, details.getString(R.string.appi_native_abi), "64 bit"));
    assertTrue(hasRow(overview, "libcamera.so", "64 B"));
    // For a recognised library, the value column puts the library's name, then two spaces, before
    // the size.
    assertTrue(hasRow(overview, "libflutter.so", "Flutter  64 B"));
    // not Pro: a native ad is asked for; none fills, so its place and the shadow over it close
    assertEquals(View.GONE, details.findViewById(R.id.ad_container).getVisibility());
    assertEquals(View.GONE, details.findViewById(R.id.top_shadow).getVisibility());
    // the activities tab lists the app's activity
    pager.setCurrentItem(1);
    // Idling the main looper lets the pager create the second page's fragment and bind its list
    // before the list is read.
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView activities = fragment(details, ActivityFragment.class).recyclerView;
    TextView first = InstalledApps.holderAt(activities, 0).itemView.findViewById(R.id.activity_class);
    assertEquals(PKG + ".MainActivity", first.getText().toString());
    // a tap on a row that has no position yet (while the list updates) is dropped
    ActivityViewHolder unbound = (ActivityViewHolder) activities.getAdapter().createViewHolder(activities, 0);
    unbound.launchModeRow.performClick();

    shadowOf(details).clickMenuItem(4); // view manifest
    Intent manifest = nextStarted();
    assertEquals(ManifestActivity.class.getName(), manifest.getComponent().getClassName());
    assertEquals(PKG, manifest.getStringExtra("pkg"));
    // Only the prefix is checked, since the rest of the file name is not fixed by the test.
    assertTrue(manifest.getStringExtra("fileName").startsWith("manifest_" + PKG + "_"));
  }

  /**
   * Returns the first attached fragment of the given class and fails the test with an
   * AssertionError when none is attached, for example when a tab's page has not been created yet.
   */
  private static <T extends Fragment> T fragment(AppInfoActivity details, Class<T> type) {
    for (Fragment f : details.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) {
        return type.cast(f);
      }
    }
    throw new AssertionError("no " + type.getSimpleName());
  }

  /**
   * Each adapter row is a label and value pair of CharSequences. Both must match exactly, and no
   * views need to be laid out, since the rows come from the adapter itself.
   */
  private static boolean hasRow(ActionFragment overview, String label, String value) {
    for (CharSequence[] row : ((ActionFragment.RowAdapter) overview.adapter).rows) {
      if (label.equals(row[0].toString()) && value.equals(row[1].toString())) {
        return true;
      }
    }
    return false;
  }

  /**
   * The same extras the app manager sends, plus an index naming the first page; the tests pass -1
   * where they choose no page.
   */
  private static Intent details(String pkg, int index) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppInfoActivity.class);
    intent.putExtra("pkg", pkg);
    intent.putExtra("index", index);
    return intent;
  }

  /**
   * The viewer is done once it is finishing or has hidden its progress bar. A null fileName is
   * passed through as is, which leaves out the Save item.
   */
  private static ManifestActivity manifest(String pkg, String fileName) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManifestActivity.class);
    intent.putExtra("pkg", pkg);
    intent.putExtra("fileName", fileName);
    ManifestActivity viewer = Robolectric.buildActivity(ManifestActivity.class, intent).setup().get();
    InstalledApps.settle(() -> viewer.isFinishing() || viewer.progressBar.getVisibility() == View.GONE);
    return viewer;
  }

  @Test
  public void detailsAndManifestRules() {
    // an app that is not installed: a toast, and the page closes before loading anything
    AppInfoActivity missing = open(details("com.example.gone", -1));
    assertTrue(missing.isFinishing());
    // prefs stays null because the page closes before it loads anything.
    assertNull(missing.prefs);
    assertEquals(missing.getString(R.string.appi_activity_not_found), ShadowToast.getTextOfLatestToast());

    // the index extra picks the first page shown
    AppInfoActivity details = open(details(PKG, 2));
    assertEquals(2, ((ViewPager) details.findViewById(R.id.view_pager)).getCurrentItem());
    // an app removed while its page is open: a menu action fails and the page closes
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(PKG);
    shadowOf(details).clickMenuItem(4);
    assertTrue(details.isFinishing());
    assertNull(nextStarted());
    assertEquals(details.getString(R.string.appi_failed), ShadowToast.getTextOfLatestToast());

    // the manifest viewer: no package, nothing to show
    assertTrue(manifest(null, "manifest.xml").isFinishing());
    // this app's own compiled manifest, printed back as XML; Save only with a file name
    ManifestActivity viewer = manifest(RuntimeEnvironment.getApplication().getPackageName(), "m.xml");
    assertTrue(viewer.manifestText.contains("<manifest"));
    // Item id 1 is Save, the item the export test clicks.
    assertNotNull(shadowOf(viewer).getOptionsMenu().findItem(1));
    ManifestActivity unnamed = manifest(RuntimeEnvironment.getApplication().getPackageName(), null);
    assertNull(shadowOf(unnamed).getOptionsMenu().findItem(1));
  }

  @Test
  public void exportAndManifestSaveWriteTheChosenDocuments() throws Exception {
    AppInfoActivity details = open(details(PKG, -1));
    shadowOf(details).clickMenuItem(3); // export APK: named with the version code
    // The bytes written to the chosen document must equal the apk file on disk, byte for byte.
    byte[] written = InstalledApps.chooseDocument(details, "apk_" + PKG + "_12.apk").toByteArray();
    assertArrayEquals(Files.readAllBytes(new File(sdcard.getRoot(), "apps/" + PKG + ".apk").toPath()), written);
    assertEquals(details.getString(R.string.appi_export_successful), ShadowToast.getTextOfLatestToast());

    ManifestActivity viewer = manifest(RuntimeEnvironment.getApplication().getPackageName(), "m.xml");
    shadowOf(viewer).clickMenuItem(1); // save
    written = InstalledApps.chooseDocument(viewer, "m.xml").toByteArray();
    // The saved bytes, decoded as UTF-8, must equal the text shown.
    assertEquals(viewer.manifestText, new String(written, StandardCharsets.UTF_8));
    assertEquals(viewer.getString(R.string.appi_save_successful), ShadowToast.getTextOfLatestToast());
  }
}
