package com.velvonor.lib.appinfo;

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
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import appinfo.ActionFragment;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.biz.apps.AppManagerActivity;
import com.velvonor.cleaner.biz.apps.InstalledApps;
import com.velvonor.cleaner.storage.CleanerPref;
import java.io.File;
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

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  private static final String PKG = "com.example.camera";

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    InstalledApps.forgetEarlierTests();
    CleanerPref.INSTANCE.setAgreePrivacy(true);
    PackageInfo camera = InstalledApps.build(sdcard.newFolder("apps"), PKG, "Camera", false, 24, 34,
        "lib/arm64-v8a/libcamera.so", "classes.dex");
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
    camera.requestedPermissions = new String[] {"android.permission.CAMERA"};
    camera.requestedPermissionsFlags = new int[] {0};
    InstalledApps.install(camera);
  }

  private static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  private static AppInfoActivity open(Intent intent) {
    AppInfoActivity details = Robolectric.buildActivity(AppInfoActivity.class, intent).setup().get();
    InstalledApps.settle(() -> details.prefs != null || details.isFinishing());
    return details;
  }

  @Test
  public void appManagerOptionOpensTabbedDetailsAndManifest() {
    AppManagerActivity apps = InstalledApps.openAppManagerFromHome().get();
    RecyclerView list = apps.findViewById(R.id.recycler_view);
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
    System.out.println("PAGES " + pager.getAdapter().getCount());
    for (int i = 0; i < pager.getAdapter().getCount(); i++) System.out.println("PAGE " + pager.getAdapter().getPageTitle(i));
    shadowOf(Looper.getMainLooper()).idle();
    ActionFragment overview = (ActionFragment) details.getSupportFragmentManager().getFragments().get(0);
    for (CharSequence[] r : ((ActionFragment.RowAdapter) overview.adapter).rows) System.out.println("ROW " + r[0] + " = " + r[1]);
    assertEquals(View.VISIBLE, details.findViewById(R.id.ad_container).getVisibility());

    shadowOf(details).clickMenuItem(4); // view manifest
    Intent manifest = nextStarted();
    assertEquals(ManifestActivity.class.getName(), manifest.getComponent().getClassName());
    System.out.println("MANIFEST " + manifest.getStringExtra("fileName"));
  }
}
