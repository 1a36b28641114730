/*
 * Drives the CPU cooler screen under Robolectric, starting from a fresh install with three fixture
 * apps. The view model moves from SCANNING to SCANNED to CLEANED, and the screen's own timers only
 * fire when the tests advance the paused main looper's clock with idle(). At each state the tests
 * check which fragment sits in the container, and at the end which time preference the cooling
 * wrote.
 */
package com.velvonor.cleaner.biz.cpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.cleaner.ui.CleanState;
import app.refresh.CoolerResultFragment;
import app.refresh.CoolerScanFragment;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.storage.CleanerPref;
import cooler.CoolerCompleteFragment;
import java.time.Duration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J5: the CPU cooler's temperature scan, its list of running apps and the cooling step. */
@RunWith(RobolectricTestRunner.class)
public class CoolerTest {

  /**
   * Its root goes to TestSupport.freshInstall; the rule makes a new folder before each test and
   * deletes it afterwards.
   */
  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    com.velvonor.cleaner.biz.boost.BoostTest.forgetEarlierTests();
    // There are three fixture apps: two with flags 0 and one with FLAG_SYSTEM. The scan test below
    // expects two of them in the result list.
    com.velvonor.cleaner.biz.boost.BoostTest.install("com.acme.chat", "Chat", 0, true);
    com.velvonor.cleaner.biz.boost.BoostTest.install("com.acme.maps", "Maps", 0, true);
    com.velvonor.cleaner.biz.boost.BoostTest.install("com.acme.system", "System Tool",
        android.content.pm.ApplicationInfo.FLAG_SYSTEM, true);
  }

  /**
   * Moves the main looper's clock forward by time, running each task that falls due. It then runs
   * whatever those tasks posted for the new current time, so Duration.ZERO only drains work that
   * is already due.
   */
  private static void idle(Duration time) {
    shadowOf(Looper.getMainLooper()).idleFor(time);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static Fragment shown(CoolerActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(R.id.container);
  }

  private CoolerActivity open() {
    // setup() takes the activity through create, start, postCreate, resume and visible. The idle
    // that follows runs work posted during those callbacks.
    CoolerActivity activity = Robolectric.buildActivity(CoolerActivity.class).setup().get();
    idle(Duration.ZERO);
    return activity;
  }

  @Test
  public void scanListsHotAppsAndCoolingStoresCoolerTime() {
    CoolerActivity activity = open();
    assertEquals(CleanState.SCANNING, activity.getViewModel().state.getValue());
    assertTrue(shown(activity) instanceof CoolerScanFragment);
    assertEquals(activity.getString(R.string.temp_detecting),
        ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());

    // the detecting phase takes a few seconds of the app's own timing
    idle(Duration.ofSeconds(1));
    // After one second the detecting phase is still running. The next ten seconds, eleven in all,
    // are enough for it to end.
    assertEquals(CleanState.SCANNING, activity.getViewModel().state.getValue());
    idle(Duration.ofSeconds(10));
    assertEquals(CleanState.SCANNED, activity.getViewModel().state.getValue());
    assertTrue(shown(activity) instanceof CoolerResultFragment);
    // Three apps were installed, one of them with FLAG_SYSTEM, and both the number text and the
    // adapter report two.
    assertEquals("2", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
    RecyclerView apps = activity.findViewById(R.id.recycler_view);
    assertEquals(2, apps.getAdapter().getItemCount());

    activity.findViewById(R.id.btn_confirm).performClick();
    idle(Duration.ofSeconds(5));
    assertEquals(CleanState.CLEANED, activity.getViewModel().state.getValue());
    assertTrue(shown(activity) instanceof CoolerCompleteFragment);
    // the cooler stores its own time (the hot-phone prompt waits an hour after it), not the boost's
    assertTrue(CleanerPref.INSTANCE.getLastCoolerTime() > 0L);
    // The boost time must still be 0L, so cooling wrote only the cooler time.
    assertEquals(0L, CleanerPref.INSTANCE.getLastBoostTime());
  }

  @Test
  public void backAsksWhileDetectingAndCoolsOnceScanned() {
    CoolerActivity activity = open();
    // Back during SCANNING shows a dialog instead of finishing. Its positive button is labelled
    // stay, and clicking it leaves the activity running.
    activity.onBackPressed();
    Dialog detecting = ShadowDialog.getLatestDialog();
    assertTrue(detecting.isShowing());
    assertEquals(activity.getString(R.string.stay),
        ((AlertDialog) detecting).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    ((AlertDialog) detecting).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle(Duration.ZERO);
    assertFalse(activity.isFinishing());

    // back on the result list cools instead of leaving, without asking
    idle(Duration.ofSeconds(10));
    assertEquals(CleanState.SCANNED, activity.getViewModel().state.getValue());
    // By SCANNED the detecting dialog is no longer showing, so the next back press is handled by
    // the result state and cools.
    assertFalse(detecting.isShowing());
    activity.onBackPressed();
    idle(Duration.ofSeconds(5));
    assertEquals(CleanState.CLEANED, activity.getViewModel().state.getValue());
    assertTrue(shown(activity) instanceof CoolerCompleteFragment);
    assertFalse(activity.isFinishing());
    assertTrue(CleanerPref.INSTANCE.getLastCoolerTime() > 0L);
  }
}
