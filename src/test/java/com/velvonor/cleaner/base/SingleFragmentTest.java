/*
 * Robolectric tests for the generic host activity that shows a single fragment. One test installs
 * a fake package and builds the host's intent from a fragment class and an argument bundle. It
 * then starts the host and checks that its container holds that fragment with the same arguments,
 * that the title is the installed app's label, and that back finishes the host. The other test
 * checks that an intent with no fragment name finishes the host with an empty container, and that
 * an unknown class name fails with Fragment.InstantiationException. Each test starts from a fresh
 * install rooted in a temporary folder.
 */
package com.velvonor.cleaner.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.notification.stats.StatisticsFragment;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J29: the generic host shows the fragment an intent names, with the arguments it carries. */
@RunWith(RobolectricTestRunner.class)
public class SingleFragmentTest {

  /**
   * The temporary folder serves as the fake storage root for the fresh install, and JUnit deletes
   * it after each test.
   */
  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    // The foreground list is static, so it outlives a single test; clearing it means no activity
    // from an earlier test is counted as in the foreground.
    CleanerApp.foregroundActivities.clear();
  }

  @Test
  public void hostsTheNamedFragmentWithItsArguments() {
    Application app = RuntimeEnvironment.getApplication();
    // The shadow package manager knows only the packages installed through it, and this label is
    // the only source of the "Maps" title checked later; a non-localized label needs no resources
    // to resolve.
    PackageInfo maps = new PackageInfo();
    maps.packageName = "com.example.maps";
    maps.applicationInfo = new ApplicationInfo();
    maps.applicationInfo.packageName = maps.packageName;
    maps.applicationInfo.nonLocalizedLabel = "Maps";
    shadowOf(app.getPackageManager()).installPackage(maps);

    // one app's notification statistics, as its history row asks for them
    Bundle args = new Bundle();
    // The same key is read back from the shown fragment's arguments, so a change to the key must
    // be made on both sides.
    args.putString("args_pkg_name", "com.example.maps");
    Intent started = com.bumptech.glide.d_2.r(app, StatisticsFragment.class, args);
    // The intent must target the host class rather than the fragment, because the fragment's name
    // travels inside the intent as an extra.
    assertEquals(SingleFragmentActivity.class.getName(), started.getComponent().getClassName());

    SingleFragmentActivity host =
        Robolectric.buildActivity(SingleFragmentActivity.class, started).setup().get();
    // Idling runs the fragment transactions and posted work queued during setup, so the fragment
    // is attached before it is looked up in the container.
    shadowOf(Looper.getMainLooper()).idle();
    Fragment shown = host.getSupportFragmentManager().findFragmentById(R.id.container);
    assertTrue(shown instanceof StatisticsFragment);
    // The host's field must be the very instance the fragment manager holds, not a second copy.
    assertSame(shown, host.currentFragment);
    assertEquals("com.example.maps", shown.requireArguments().getString("args_pkg_name"));
    assertEquals("Maps", host.getTitle().toString());
    assertFalse(host.isFinishing());

    // back leaves the host
    host.onBackPressed();
    // After back, the host is finishing, so no other fragment is shown underneath.
    assertTrue(host.isFinishing());
  }

  @Test
  public void withoutAFragmentNameTheHostCloses() {
    Application app = RuntimeEnvironment.getApplication();
    SingleFragmentActivity empty =
        Robolectric.buildActivity(
                SingleFragmentActivity.class, new Intent(app, SingleFragmentActivity.class))
            .setup()
            .get();
    // With no fragment name the host finishes itself during setup and adds nothing, which avoids a
    // blank screen.
    assertTrue(empty.isFinishing());
    assertNull(empty.getSupportFragmentManager().findFragmentById(R.id.container));

    // a name that is no fragment class is an error of the caller, not a silent blank screen
    Intent unknown =
        new Intent(app, SingleFragmentActivity.class)
            .putExtra("extra_fragment_class", "com.velvonor.cleaner.NoSuchFragment");
    // If setup returns normally, the call to fail reports that an unknown class was hosted; only
    // the instantiation error counts as passing.
    try {
      Robolectric.buildActivity(SingleFragmentActivity.class, unknown).setup();
      fail("an unknown fragment class was hosted");
    } catch (Fragment.InstantiationException expected) {
      // The message must contain the simple class name so the caller's mistake can be found.
      assertTrue(expected.getMessage().contains("NoSuchFragment"));
    }
  }
}
