/*
 * Checks how the charging features react to battery broadcasts: a change from not charging to
 * charging posts the charging notification after a short random delay, and the charging overlay
 * shows the battery readings and closes when charging stops. Broadcasts are sticky and the main
 * looper is run or advanced by hand, so every effect here is reached by looper time.
 * BatteryReceiver is one shared instance per process, so its last status and its lists of
 * activities and listeners are reset before each test. The overlay is started as the receiver
 * starts it, through ChargingOverlayActivity.DEFAULT_SPEC.
 */
package com.velvonor.cleaner.biz.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import batteryinfo.BatteryReceiver;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.biz.settings.SettingsActivity;
import com.velvonor.cleaner.storage.CleanerPref;
import java.time.Duration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * J7: the battery receiver turns a not-charging to charging change into the charging notification
 * (id 12766) or the full-screen charging overlay.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingScreenTest {

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    // the receiver is one per process; a new process starts with no reading and no overlay
    BatteryReceiver.batteryStatus = -1;
    // Overlays and listeners held from an earlier test would otherwise receive this test's
    // broadcasts.
    BatteryReceiver.instance.activities.clear();
    BatteryReceiver.instance.listeners.clear();
  }

  private static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  private static Intent battery(int status, int level) {
    // AC, scale 100 and temperature 315 stay fixed; only status and level vary between calls.
    return new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_STATUS, status)
        .putExtra(BatteryManager.EXTRA_LEVEL, level)
        .putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
        .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315);
  }

  /** The system's battery broadcast; it is sticky, as on a phone. */
  private static void plug(int status, int level) {
    app().sendStickyBroadcast(battery(status, level));
    // The receiver runs on the main thread, so the looper must idle for it to handle the
    // broadcast.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static ShadowNotificationManager notifications() {
    return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
  }

  @Test
  public void plugInPostsChargingNotificationAndUnplugRemovesIt() {
    // from Android 10 on, apps may not open screens from the background: it notifies instead
    plug(BatteryManager.BATTERY_STATUS_DISCHARGING, 40);
    // Level 41 while charging, coming from a discharging reading, counts as the change that
    // triggers the notification.
    plug(BatteryManager.BATTERY_STATUS_CHARGING, 41);
    assertNull(notifications().getNotification(null, 12766)); // held for a random 0.5 to 1.5 s
    // 1500 ms reaches the longest possible delay.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    Notification posted = notifications().getNotification(null, 12766);
    assertNotNull(posted);
    assertEquals(app().getString(R.string.charging),
        posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    // The content intent is a PendingIntent; the shadow exposes the intent it wraps.
    Intent open = shadowOf(posted.contentIntent).getSavedIntent();
    assertEquals(BatterySaverActivity.class.getName(), open.getComponent().getClassName());
    assertTrue(open.getBooleanExtra("not_back_insert_ad", false));
    // No activity is started directly; the notification stands in for it.
    assertNull(shadowOf(app()).getNextStartedActivity());

    // a second charging reading is no change: nothing new
    ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    plug(BatteryManager.BATTERY_STATUS_CHARGING, 42);
    // Two seconds is past the longest delay, so a post would have appeared by now.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertNull(notifications().getNotification(null, 12766));

    // unplugging removes the notification
    plug(BatteryManager.BATTERY_STATUS_DISCHARGING, 42);
    // A discharge in between makes the next charging reading a change again, so it posts.
    plug(BatteryManager.BATTERY_STATUS_CHARGING, 42);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertNotNull(notifications().getNotification(null, 12766));
    plug(BatteryManager.BATTERY_STATUS_DISCHARGING, 42);
    // No looper time passes after the last plug, so the notification is removed without waiting
    // for a delay.
    assertNull(notifications().getNotification(null, 12766));
  }

  @Test
  public void settingOffShowsNothing() {
    // commit writes at once, so the setting is in place before the first broadcast.
    CleanerPref.INSTANCE.getPref().edit()
        .putBoolean(CleanerPref.INSTANCE.getKeyBatteryCharging(), false).commit();
    plug(BatteryManager.BATTERY_STATUS_DISCHARGING, 40);
    plug(BatteryManager.BATTERY_STATUS_CHARGING, 41);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertNull(notifications().getNotification(null, 12766));
    assertNull(shadowOf(app()).getNextStartedActivity());
  }

  /** The overlay as the receiver opens it (ChargingOverlayActivity.DEFAULT_SPEC.start). */
  private static ActivityController<ChargingOverlayActivity> openOverlay() {
    ChargingOverlayActivity.DEFAULT_SPEC.start(app());
    Intent intent = shadowOf(app()).getNextStartedActivity();
    assertEquals(ChargingOverlayActivity.class.getName(), intent.getComponent().getClassName());
    // The overlay is started from the application context, which Android only allows with
    // FLAG_ACTIVITY_NEW_TASK.
    assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    ActivityController<ChargingOverlayActivity> c =
        Robolectric.buildActivity(ChargingOverlayActivity.class, intent).setup();
    shadowOf(Looper.getMainLooper()).idle();
    return c;
  }

  @Test
  public void overlayShowsChargeAndGuidesToBatterySaver() {
    plug(BatteryManager.BATTERY_STATUS_CHARGING, 60);
    // Lets the delayed notification pass before the overlay opens.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    ChargingOverlayActivity overlay = openOverlay().get();
    assertFalse(overlay.isFinishing());
    assertEquals("60%", ((TextView) overlay.findViewById(R.id.tv_battery_level)).getText().toString());
    assertEquals(overlay.getString(R.string.charging),
        ((TextView) overlay.findViewById(R.id.tv_charging_title)).getText().toString());
    assertEquals(overlay.getString(R.string.scanning_battery_apps),
        ((TextView) overlay.findViewById(R.id.scan_tips)).getText().toString());
    // the readings follow the broadcasts; a full battery hides the time left
    plug(BatteryManager.BATTERY_STATUS_CHARGING, 100);
    // The open overlay follows the new broadcast without being reopened.
    assertEquals("100%", ((TextView) overlay.findViewById(R.id.tv_battery_level)).getText().toString());
    assertEquals(overlay.getString(R.string.full_charged),
        ((TextView) overlay.findViewById(R.id.tv_charging_title)).getText().toString());
    assertEquals(View.GONE, overlay.findViewById(R.id.tv_battery_time).getVisibility());
    // after the scan the tip turns into the advice
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
    assertEquals(overlay.getString(R.string.charging_optimize),
        ((TextView) overlay.findViewById(R.id.scan_tips)).getText().toString());
    assertEquals(View.GONE, overlay.findViewById(R.id.progressBar).getVisibility());

    // back is ignored; settings opens the settings; guide opens the battery saver and closes
    overlay.onBackPressed();
    assertFalse(overlay.isFinishing());
    overlay.findViewById(R.id.iv_settings).performClick();
    assertEquals(SettingsActivity.class.getName(),
        shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    overlay.findViewById(R.id.btn_guide).performClick();
    Intent guide = shadowOf(app()).getNextStartedActivity();
    assertEquals(BatterySaverActivity.class.getName(), guide.getComponent().getClassName());
    assertTrue(guide.getBooleanExtra("not_back_insert_ad", false));
    assertTrue(overlay.isFinishing());
  }

  @Test
  public void overlayClosesWhenChargingStops() {
    // opened while not charging, it closes at once
    plug(BatteryManager.BATTERY_STATUS_DISCHARGING, 50);
    // With the last reading discharging, the overlay finishes as soon as it is set up.
    assertTrue(openOverlay().get().isFinishing());

    // opened while charging, it closes when the charger is pulled; cancel closes it too
    plug(BatteryManager.BATTERY_STATUS_CHARGING, 50);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    ActivityController<ChargingOverlayActivity> c = openOverlay();
    assertFalse(c.get().isFinishing());
    plug(BatteryManager.BATTERY_STATUS_DISCHARGING, 50);
    // Pulling the charger finishes an open overlay.
    assertTrue(c.get().isFinishing());
    c.pause().stop().destroy();
    // Once destroyed, it is no longer held by the receiver as an activity or as a listener.
    assertFalse(BatteryReceiver.instance.activities.contains(c.get()));
    assertFalse(BatteryReceiver.instance.listeners.contains(c.get()));

    plug(BatteryManager.BATTERY_STATUS_CHARGING, 50);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    ChargingOverlayActivity again = openOverlay().get();
    // Cancel finishes the overlay without opening another screen.
    again.findViewById(R.id.btn_cancel).performClick();
    assertTrue(again.isFinishing());
  }
}
