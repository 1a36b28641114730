package com.velvonor.cleaner.biz.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.biz.home.MainActivity;
import com.velvonor.cleaner.storage.CleanerPref;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app manager: installed apps, their filter, sort and search. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    InstalledApps.forgetLoadedApps();
  }

  @Test
  public void homeToolOpensTheInstalledApps() throws Exception {
    InstalledApps.install(sdcard.getRoot(), "com.example.maps", "Maps", false, 21, 33);
    InstalledApps.install(sdcard.getRoot(), "com.example.camera", "Camera", false, 21, 33);
    InstalledApps.install(sdcard.getRoot(), "com.example.browser", "Browser", false, 21, 33);
    InstalledApps.install(sdcard.getRoot(), "android.sys.phone", "Phone", true, 21, 33);
    CleanerPref.INSTANCE.setAgreePrivacy(true);

    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView tools = main.findViewById(R.id.recycler_view);
    InstalledApps.holderAt(tools, 5).itemView.performClick();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(AppManagerActivity.class.getName(), started.getComponent().getClassName());

    AppManagerActivity apps = Robolectric.buildActivity(AppManagerActivity.class, started).setup().get();
    InstalledApps.settle(() -> apps.getSpinner().isEnabled());
    System.out.println("ALL " + apps.getAllApps() + " USER " + apps.getUserApps() + " count " + ((TextView) apps.findViewById(R.id.tv_apps_count)).getText());
  }
}
