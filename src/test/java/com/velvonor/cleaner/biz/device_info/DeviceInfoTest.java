/*
 * Exercises the device information screen and the sensor list it opens under Robolectric. Before
 * each open the tests seed the shadow sensor manager, sticky battery broadcasts, the package
 * manager and the global device-name setting. The screen fills its cards from background threads,
 * so open() and the sensor list check go through await(), which idles the main looper in a bounded
 * loop until a view shows data. The tests then compare card text with the seeded values and check
 * the intents that clicks start, read back through the application's shadow.
 */
package com.velvonor.cleaner.biz.device_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.runnables.SensorAdapter;
import app.runnables.SensorModel;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.biz.device_info.sensor.SensorListActivity;
import com.velvonor.cleaner.storage.CleanerPref;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

/** J19: the device information screen and the sensors list it opens. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

  /**
   * Its root is handed to TestSupport.freshInstall in freshInstall(); the rule creates a new
   * folder for each test and removes it afterwards.
   */
  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    // activities of earlier tests must not be recreated by this app's first-launch theme writes
    CleanerApp.foregroundActivities.clear();
  }

  /** Runs the main looper until the work the screen left on background threads has shown. */
  private static void await(BooleanSupplier shown) {
    // 20_000_000_000 nanoseconds is a 20 second limit. It is measured with nanoTime, so changes to
    // the wall clock don't shift it.
    long deadline = System.nanoTime() + 20_000_000_000L;
    while (!shown.getAsBoolean()) {
      assertTrue("background work never reached the screen", System.nanoTime() < deadline);
      // Each pass runs whatever background threads have posted to the main looper so far. yield
      // then gives those threads a chance to run before the condition is checked again.
      shadowOf(Looper.getMainLooper()).idle();
      Thread.yield();
    }
  }

  private static String text(android.app.Activity a, int id) {
    // If the id is not in the layout, findViewById returns null and getText throws a
    // NullPointerException.
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static DeviceInfoActivity open() {
    Application app = RuntimeEnvironment.getApplication();
    DeviceInfoActivity activity =
        Robolectric.buildActivity(DeviceInfoActivity.class, new Intent(app, DeviceInfoActivity.class))
            .setup()
            .get();
    // Any text in apps_count is taken as the sign that background loading has reached the screen.
    // The tests read the other cards right after this wait.
    await(() -> text(activity, R.id.apps_count).length() > 0);
    return activity;
  }

  @Test
  public void showsDeviceFactsAndListsSensors() {
    Application app = RuntimeEnvironment.getApplication();
    SensorManager sensors = (SensorManager) app.getSystemService(SensorManager.class);
    // This type number has no label in the screen. The list is expected to show it under the
    // unknown label, keep its given name, and place it after the two known types.
    Sensor vendorOnly = ShadowSensor.newInstance(65_600);
    shadowOf(vendorOnly).setName("vendor thing");
    shadowOf(sensors).addSensor(vendorOnly);
    Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
    shadowOf(light).setName("als");
    shadowOf(sensors).addSensor(light);
    Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    shadowOf(accel).setName("bmi");
    shadowOf(sensors).addSensor(accel);
    // A sticky broadcast stays on record, so the screen can read level 57 when it registers even
    // though the broadcast was sent before the activity opened.
    app.sendStickyBroadcast(
        new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57));

    DeviceInfoActivity info = open();
    assertEquals(Build.BRAND, text(info, R.id.phone_info_brand));
    assertEquals(
        info.getString(R.string.cores) + ": " + Runtime.getRuntime().availableProcessors(),
        text(info, R.id.cpu_info_core_num));
    // All three added sensors are counted, the unknown type included.
    assertEquals("3", text(info, R.id.sensor_info_num));
    assertEquals("57%", text(info, R.id.battery_info_level));
    // The expected number is whatever the shadow package manager reports for flags 0, so the check
    // holds however many apps are installed.
    int installed = app.getPackageManager().getInstalledApplications(0).size();
    assertEquals(String.valueOf(installed), text(info, R.id.apps_count));

    // the sensors card opens the list: known types first, the unknown one last
    info.findViewById(R.id.sensor_info).performClick();
    // getNextStartedActivity takes the next intent from the application's queue of started
    // activities, so each click is checked against its own intent.
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(SensorListActivity.class.getName(), next.getComponent().getClassName());
    // Robolectric starts no activity by itself, so the list is built from the intent the click
    // recorded.
    SensorListActivity list = Robolectric.buildActivity(SensorListActivity.class, next).setup().get();
    // A non-null adapter is used as the sign that the list has finished loading.
    await(() -> list.recyclerView.getAdapter() != null);
    assertEquals(
        "3 " + list.getString(R.string.sensors_are_available), text(list, R.id.sensor_count));
    SensorAdapter adapter = (SensorAdapter) list.recyclerView.getAdapter();
    assertEquals(3, adapter.getItemCount());
    java.util.Set<String> known = new java.util.HashSet<>();
    // The two known types are compared as a set, so their order between themselves doesn't matter;
    // only the unknown type is pinned to the last place.
    known.add(((SensorModel) adapter.sensors.get(0)).sensorType);
    known.add(((SensorModel) adapter.sensors.get(1)).sensorType);
    assertEquals(
        new java.util.HashSet<>(java.util.Arrays.asList(
            list.getString(R.string.sensor_light), list.getString(R.string.sensor_accelerometer))),
        known);
    assertEquals(list.getString(R.string.unknown), ((SensorModel) adapter.sensors.get(2)).sensorType);
    assertEquals("vendor thing", ((SensorModel) adapter.sensors.get(2)).sensorName);
    RecyclerView rv = list.recyclerView;
    // Robolectric lays nothing out on its own. Measuring and laying out at 1080x1920 makes the
    // RecyclerView bind its rows, and three children means every row was bound.
    rv.measure(0, 0);
    rv.layout(0, 0, 1080, 1920);
    assertEquals(3, rv.getChildCount());

    // the apps card opens the app manager
    info.findViewById(R.id.apps_card).performClick();
    next = shadowOf(app).getNextStartedActivity();
    assertEquals(
        "com.velvonor.cleaner.biz.apps.AppManagerActivity", next.getComponent().getClassName());
  }

  /**
   * Builds a battery intent with the given level and status and a fixed voltage of 3912 and
   * temperature of 312. The temperature extra is in tenths of a degree, so the card shows 31 ℃,
   * with the .2 dropped.
   */
  private static Intent battery(int level, int status) {
    return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
        .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_VOLTAGE, 3912)
        .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312);
  }

  @Test
  public void batteryCardShowsTheBroadcastAndFollowsIt() {
    Application app = RuntimeEnvironment.getApplication();
    // Sent before open, so the card starts from level 63 while discharging.
    app.sendStickyBroadcast(battery(63, BatteryManager.BATTERY_STATUS_DISCHARGING));
    View card = open().findViewById(R.id.battery_info);
    ProgressBar bar = card.findViewById(R.id.progress);
    assertEquals("Battery", ((TextView) card.findViewById(R.id.title)).getText().toString());
    assertEquals("Voltage: 3912mV, Temperature: 31 \u2103",
        ((TextView) card.findViewById(R.id.summary)).getText().toString());
    assertEquals("63%", ((TextView) card.findViewById(R.id.progress_text)).getText().toString());
    assertEquals(63, bar.getProgress());
    // While discharging, the bar is determinate and its progress equals the level.
    assertFalse(bar.isIndeterminate());

    // plugged in: the level follows and the bar runs while charging
    app.sendStickyBroadcast(battery(64, BatteryManager.BATTERY_STATUS_CHARGING));
    // A later broadcast reaches the screen's receiver only when the main looper runs, hence the
    // idle before each check.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("64%", ((TextView) card.findViewById(R.id.progress_text)).getText().toString());
    // Charging switches the bar to indeterminate, while the text still follows the level at 64%.
    assertTrue(bar.isIndeterminate());

    // unplugged: the bar shows the level again
    app.sendStickyBroadcast(battery(65, BatteryManager.BATTERY_STATUS_DISCHARGING));
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(bar.isIndeterminate());
    assertEquals(65, bar.getProgress());
  }

  @Test
  public void deviceNameAndPromoCard() {
    Application app = RuntimeEnvironment.getApplication();
    // no cached name: the model shows first, then the device's own name, which is cached
    Settings.Global.putString(app.getContentResolver(), Settings.Global.DEVICE_NAME, "Kitchen tab");
    DeviceInfoActivity first = open();
    // The device name arrives from background work after open() returns, so await polls for it
    // instead of reading it once.
    await(() -> text(first, R.id.phone_info_name).equals("Kitchen tab"));
    // The name was also written to the JSON cache that the next open reads.
    assertNotNull(CleanerPref.INSTANCE.getCachedDeviceNameJson());

    // the cached name is read back (url-decoded) on the next visit
    Settings.Global.putString(app.getContentResolver(), Settings.Global.DEVICE_NAME, "Other");
    // The setting now says Other, yet the cached Kitchen tab is shown, so the cache wins over the
    // live setting.
    assertEquals("Kitchen tab", text(open(), R.id.phone_info_name));
    // a broken cache falls back to the model
    CleanerPref.INSTANCE.setCachedDeviceNameJson("{broken");
    // Cache text that is not valid JSON falls back to Build.MODEL.
    assertEquals(Build.MODEL, text(open(), R.id.phone_info_name));
    CleanerPref.INSTANCE.setCachedDeviceNameJson("{\"name\":\"100%\"}");
    // A lone percent sign is not a valid URL escape, so decoding 100% fails and the model is
    // shown, just as for a broken cache.
    assertEquals(Build.MODEL, text(open(), R.id.phone_info_name));

    // unpaid, the device-info app is not installed: the promo card shows and opens its store page
    DeviceInfoActivity promo = open();
    assertEquals(View.VISIBLE, promo.findViewById(R.id.deviceinfo_container).getVisibility());
    promo.findViewById(R.id.dev_download).performClick();
    Intent store = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertTrue(store.getData().toString().contains("id=com.example.deviceinfo"));

    // once that app is installed the card goes away for good
    PackageInfo other = new PackageInfo();
    other.packageName = "com.example.deviceinfo";
    // Adding a package with that name to the shadow package manager is enough for the screen to
    // treat the app as installed.
    shadowOf(app.getPackageManager()).installPackage(other);
    DeviceInfoActivity installed = open();
    assertEquals(View.GONE, installed.findViewById(R.id.deviceinfo_container).getVisibility());
    // The preference is switched off as well, which keeps the card hidden on later visits.
    assertFalse(CleanerPref.INSTANCE.getShowDevInfoAppInFunction());
  }
}
