/*
 * Runs the battery saver screen through scanning, the battery info page and the optimising step,
 * against a fixed sticky battery reading. Background work goes to a paused executor swapped in
 * through BoostTest.swapPool, so a test chooses when the scan ends by calling finishScan.
 * Main-looper time is moved on by hand to pass timed steps. The real pool is put back after each
 * test, so other tests run on it unchanged.
 */
package com.velvonor.cleaner.biz.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import app.cleaner.ui.CleanState;
import batteryinfo.BatteryAnimFragment;
import batteryinfo.BatteryInfoFragment;
import batteryinfo.BatteryScanFragment;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.biz.boost.BoostTest;
import com.velvonor.cleaner.storage.CleanerPref;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;

/** J6: the battery saver's scan, its battery info page and the optimising step. */
@RunWith(RobolectricTestRunner.class)
public class BatterySaverTest {

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  /**
   * A paused executor queues tasks and runs them only when runAll is called.
   */
  private final PausedExecutorService background = new PausedExecutorService();
  /**
   * The pool that swapPool hands back, kept so restorePool can reinstate it.
   */
  private ExecutorService realPool;

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    realPool = BoostTest.swapPool(background);
    // Level 80 on scale 100 is what the info page shows as "80%".
    Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, 80)
        .putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
        .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
        .putExtra(BatteryManager.EXTRA_PLUGGED, 0)
        .putExtra(BatteryManager.EXTRA_VOLTAGE, 4000)
        .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
        .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
    // Sticky, so a receiver registered later still gets this reading.
    RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
    idle(Duration.ZERO);
  }

  @After
  public void restorePool() throws Exception {
    BoostTest.swapPool(realPool);
  }


  private static void idle(Duration time) {
    // Moves the clock on first, then runs what has come due; idle alone would leave delayed tasks
    // waiting.
    shadowOf(Looper.getMainLooper()).idleFor(time);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static Fragment shown(BatterySaverActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(R.id.container);
  }

  private BatterySaverActivity open() {
    BatterySaverActivity activity = Robolectric.buildActivity(BatterySaverActivity.class).setup().get();
    idle(Duration.ZERO);
    return activity;
  }

  private void finishScan() {
    // The queued scan tasks run first; the 10 s of looper time then covers the delayed steps that
    // follow on the main thread.
    background.runAll();
    idle(Duration.ofSeconds(10));
  }

  /** The dialog's button with the given label. */
  private static Button button(Dialog dialog, int label) {
    String text = dialog.getContext().getString(label);
    // Only the positive and negative buttons are searched; a label on the neutral button is never
    // found.
    for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
      Button button = ((AlertDialog) dialog).getButton(which);
      if (button != null && text.contentEquals(button.getText())) {
        return button;
      }
    }
    throw new AssertionError("no button " + text);
  }

  @Test
  public void scanShowsBatteryInfoAndGotItOptimises() {
    BatterySaverActivity activity = open();
    assertEquals(CleanState.SCANNING, activity.getViewModel().state.getValue());
    assertTrue(shown(activity) instanceof BatteryScanFragment);

    finishScan();
    assertEquals(CleanState.SCANNED, activity.getViewModel().state.getValue());
    assertTrue(shown(activity) instanceof BatteryInfoFragment);
    TextView level = activity.findViewById(R.id.battery_level);
    assertEquals("80%", level.getText().toString());
    assertEquals(activity.getString(R.string.bat_health_good),
        ((TextView) activity.findViewById(R.id.value_health)).getText().toString());
    assertEquals("Li-ion", ((TextView) activity.findViewById(R.id.value_tech)).getText().toString());
    assertEquals(activity.getString(R.string.discharging),
        ((TextView) activity.findViewById(R.id.battery_status)).getText().toString());
    // Zero until the optimising step has completed.
    assertEquals(0L, CleanerPref.INSTANCE.getLastBatterySaverTime());

    activity.findViewById(R.id.btn_got_it).performClick();
    idle(Duration.ofSeconds(10));
    assertEquals(CleanState.CLEANED, activity.getViewModel().state.getValue());
    assertTrue(shown(activity) instanceof BatteryAnimFragment);
    // Set by the optimising step, so any positive value passes.
    assertTrue(CleanerPref.INSTANCE.getLastBatterySaverTime() > 0L);
    assertFalse(activity.isFinishing());
  }

  @Test
  public void backAsksWhileScanningAndOptimisesOnceScanned() {
    BatterySaverActivity activity = open();

    // back while scanning asks first; "stay" keeps the scan, a second back replaces the dialog
    activity.onBackPressed();
    // The back press opens the confirmation dialog rather than leaving the screen.
    Dialog first = ShadowDialog.getLatestDialog();
    assertTrue(first.isShowing());
    button(first, R.string.stay).performClick();
    idle(Duration.ZERO);
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    Dialog second = ShadowDialog.getLatestDialog();
    // A second back press shows a new dialog, not the first one again.
    assertTrue(second != first && second.isShowing());

    // the scan ending closes the dialog; back on the result runs the optimising step
    finishScan();
    // The scan finishing closes the open dialog without a press.
    assertFalse(second.isShowing());
    activity.onBackPressed();
    idle(Duration.ofSeconds(10));
    assertEquals(CleanState.CLEANED, activity.getViewModel().state.getValue());
    assertTrue(shown(activity) instanceof BatteryAnimFragment);
    assertFalse(activity.isFinishing());

    // back on the complete page leaves (no interstitial is loaded)
    activity.onBackPressed();
    // No interstitial is loaded, so back on this page goes straight to finishing.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void exitDuringScanLeaves() {
    BatterySaverActivity activity = open();
    activity.onBackPressed();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull(dialog);
    button(dialog, R.string.exit).performClick();
    idle(Duration.ZERO);
    assertTrue(activity.isFinishing());
    // Leaving mid-scan does not store a battery saver time.
    assertEquals(0L, CleanerPref.INSTANCE.getLastBatterySaverTime());
  }
}
