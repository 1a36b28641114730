package com.velvonor.cleaner.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.packages.CleanerDatabaseHolder;
import batteryinfo.BatteryReceiver;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.biz.boost.BoostActivity;
import com.velvonor.cleaner.biz.home.MainActivity;
import com.velvonor.cleaner.biz.jump.JumpActivity;
import com.velvonor.cleaner.biz.splash.SplashActivity;
import com.velvonor.cleaner.storage.CleanerPref;
import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.io.InputStream;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J20: the three home-screen widgets and the widget gallery. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    // activities of earlier tests must not be recreated by this app's first-launch theme writes
    CleanerApp.foregroundActivities.clear();
    BatteryReceiver.batteryLevel = 64;
    BatteryReceiver.batteryStatus = 3; // discharging, then charging where a test refreshes
    BatteryReceiver.batteryTemperature = 30f;
    BatteryReceiver.batteryVoltage = 4010;
    explicitBroadcastsOnly();
  }

  /**
   * Robolectric hands an explicit broadcast to every receiver whose filter takes its action; the
   * platform hands it to the named component only. The widget providers get that rule back.
   */
  private static void explicitBroadcastsOnly() {
    Application app = RuntimeEnvironment.getApplication();
    for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
      BroadcastReceiver provider = w.getBroadcastReceiver();
      if (!(provider instanceof AppWidgetProvider)) {
        continue;
      }
      app.unregisterReceiver(provider);
      app.registerReceiver(
          new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
              ComponentName to = intent.getComponent();
              if (to == null || to.getClassName().equals(provider.getClass().getName())) {
                provider.onReceive(context, intent);
              }
            }
          },
          w.getIntentFilter(),
          Context.RECEIVER_EXPORTED);
    }
  }

  /** Runs the main looper until the work a widget left on background threads has shown. */
  private static void await(BooleanSupplier shown) {
    long deadline = System.nanoTime() + 20_000_000_000L;
    while (!shown.getAsBoolean()) {
      assertTrue("background work never reached the widget", System.nanoTime() < deadline);
      shadowOf(Looper.getMainLooper()).idle();
      Thread.yield();
    }
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /**
   * Lays a widget out (in a host as wide as a four-cell row of the 320 dp phone, as a launcher
   * does, unless it already has a parent) and checks that each column is as high as its views
   * need. Robolectric's legacy text measures no glyphs and gives every line one fixed height, so
   * lines are wrapped at spaces with Roboto's advances (its font file ships with Robolectric), and
   * counted as Roboto's with its font padding: 1.33 times the text size for the first line and
   * 1.17 for each further one.
   */
  private static void assertColumnsHoldTheirLines(View widget) throws Exception {
    if (widget.getParent() == null) {
      FrameLayout host = new FrameLayout(widget.getContext());
      host.addView(widget);
      int row = Math.round(304 * widget.getResources().getDisplayMetrics().density);
      host.measure(MeasureSpec.makeMeasureSpec(row, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
      host.layout(0, 0, host.getMeasuredWidth(), host.getMeasuredHeight());
    }
    Font roboto;
    try (InputStream file = WidgetsTest.class.getResourceAsStream("/fonts/Roboto-Regular.ttf")) {
      roboto = Font.createFont(Font.TRUETYPE_FONT, file);
    }
    FontRenderContext render = new FontRenderContext(null, true, true);
    for (int id : new int[] {R.id.ram_area, R.id.storage_area, R.id.battery_area}) {
      ViewGroup column = widget.findViewById(id);
      int width = column.getWidth() - column.getPaddingLeft() - column.getPaddingRight();
      float needed = column.getPaddingTop() + column.getPaddingBottom();
      for (int i = 0; i < column.getChildCount(); i++) {
        View child = column.getChildAt(i);
        child.measure(MeasureSpec.UNSPECIFIED, ViewGroup.getChildMeasureSpec(
            MeasureSpec.UNSPECIFIED, 0, child.getLayoutParams().height));
        if (!(child instanceof TextView)) {
          needed += child.getMeasuredHeight();
          continue;
        }
        float size = ((TextView) child).getTextSize();
        Font font = roboto.deriveFont(size);
        String line = "";
        needed += 0.16f * size;
        for (String word : ((TextView) child).getText().toString().split(" ")) {
          String longer = line.isEmpty() ? word : line + " " + word;
          if (line.isEmpty() || font.getStringBounds(longer, render).getWidth() > width) {
            needed += 1.17f * size;
            longer = word;
          }
          line = longer;
        }
      }
      assertTrue(column.getResources().getResourceEntryName(id) + " needs " + needed
          + " px and has " + column.getHeight(), needed <= column.getHeight());
    }
  }

  private static ShadowAppWidgetManager widgets() {
    return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
  }

  @Test
  public void widgetsFillAndRefreshThroughTheirProviders() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ShadowAppWidgetManager manager = widgets();

    // 4x1 overview: RAM, storage and battery, filled off the main thread
    int ov41 = manager.createWidget(Overview41WidgetProvider.class, R.layout.widget_overview_4x1);
    await(() -> text(manager.getViewFor(ov41), R.id.battery_percent).equals("64%"));
    assertTrue(text(manager.getViewFor(ov41), R.id.ram_percent).endsWith("%"));
    assertTrue(text(manager.getViewFor(ov41), R.id.storage_message).contains(" / "));
    assertTrue(text(manager.getViewFor(ov41), R.id.ram_usage).contains("/"));
    assertColumnsHoldTheirLines(manager.getViewFor(ov41));
    assertEquals(app.getString(R.string.battery) + " (" + app.getString(R.string.discharging) + ")",
        text(manager.getViewFor(ov41), R.id.battery_title));
    assertTrue(text(manager.getViewFor(ov41), R.id.battery_message).startsWith("4010mV / "));

    // tapping the RAM area opens home, then boost, with the splash on top
    manager.getViewFor(ov41).findViewById(R.id.ram_area).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    java.util.List<String> started = new java.util.ArrayList<>();
    Intent boost = null;
    for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
      started.add(i.getComponent().getClassName());
      if (BoostActivity.class.getName().equals(i.getComponent().getClassName())) {
        boost = i;
      }
    }
    // newest first: the splash is started last, over boost, over home
    assertEquals(java.util.Arrays.asList(
        SplashActivity.class.getName(), BoostActivity.class.getName(), MainActivity.class.getName()),
        started);
    assertEquals("widget_ov_ram", boost.getStringExtra("from"));

    // 4x2 overview adds the clock and the date
    int ov42 = manager.createWidget(Overview42WidgetProvider.class, R.layout.widget_overview_4x2);
    await(() -> text(manager.getViewFor(ov42), R.id.time).equals(CleanerDatabaseHolder.getTimeInfo()));
    assertEquals(CleanerDatabaseHolder.getDateInfo(), text(manager.getViewFor(ov42), R.id.date));
    assertColumnsHoldTheirLines(manager.getViewFor(ov42));
    // tapping the date opens the calendar at today through the jump screen
    manager.getViewFor(ov42).findViewById(R.id.date).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent jump = shadowOf(app).getNextStartedActivity();
    assertEquals(JumpActivity.class.getName(), jump.getComponent().getClassName());
    JumpActivity jumped = Robolectric.buildActivity(JumpActivity.class, jump).create().get();
    Intent calendar = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, calendar.getAction());
    assertTrue(calendar.getDataString().startsWith("content://com.android.calendar/time/"));
    assertTrue(jumped.isFinishing());

    // the app's refresh broadcasts APPWIDGET_UPDATE to the overview providers
    BatteryReceiver.batteryLevel = 21;
    BatteryReceiver.batteryStatus = 2;
    com.bumptech.glide.d_2.G();
    await(() -> text(manager.getViewFor(ov41), R.id.battery_percent).equals("21%")
        && text(manager.getViewFor(ov42), R.id.battery_percent).equals("21%"));
    assertEquals(app.getString(R.string.battery) + " (" + app.getString(R.string.charging) + ")",
        text(manager.getViewFor(ov42), R.id.battery_title));
    assertColumnsHoldTheirLines(manager.getViewFor(ov41));
    assertColumnsHoldTheirLines(manager.getViewFor(ov42));

    // quick-entrance row: labels, and the junk flag only while junk is waiting
    int tools = manager.createWidget(WidgetProvider.class, R.layout.quick_entrance_layout);
    View row = manager.getViewFor(tools);
    assertEquals(app.getString(R.string.process), text(row, R.id.tv_boost));
    assertEquals(app.getString(R.string.analyze), text(row, R.id.tv_analyzer));
    assertEquals(View.GONE, row.findViewById(R.id.flag_junks).getVisibility());
    assertEquals(View.VISIBLE, row.findViewById(R.id.iv_cooler).getVisibility());
    CleanerPref.INSTANCE.setDetectedJunks(300L * 1024 * 1024);
    BatteryReceiver.batteryTemperature = 41f;
    com.bumptech.glide.d_2.H(app);
    await(() -> manager.getViewFor(tools).findViewById(R.id.flag_junks).getVisibility() == View.VISIBLE);
    View hot = manager.getViewFor(tools);
    assertTrue(text(hot, R.id.flag_junks).length() > 0);
    assertEquals(View.INVISIBLE, hot.findViewById(R.id.iv_cooler).getVisibility());
    assertEquals(View.VISIBLE, hot.findViewById(R.id.cooler_big_text).getVisibility());
  }

  @Test
  public void galleryPreviewsPinsAndGuides() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    WidgetsActivity gallery = null;
    // discharging, then charging: the previews show the battery's status in its title
    for (int status : new int[] {3, 2}) {
      BatteryReceiver.batteryStatus = status;
      gallery =
          Robolectric.buildActivity(WidgetsActivity.class, new Intent(app, WidgetsActivity.class))
              .setup()
              .get();
      shadowOf(Looper.getMainLooper()).idle();
      assertColumnsHoldTheirLines(gallery.findViewById(R.id.preview_overview_4x1));
      assertColumnsHoldTheirLines(gallery.findViewById(R.id.preview_overview_4x2));
    }
    assertTrue(text(gallery.getWindow().getDecorView(), R.id.device_overview_4x2).endsWith("(4x2)"));
    View preview42 = gallery.findViewById(R.id.preview_overview_4x2);
    assertEquals(CleanerDatabaseHolder.getTimeInfo(), text(preview42, R.id.time));

    // without pin support the gallery explains how to add the widget by hand
    gallery.findViewById(R.id.device_overview_4x1_apply).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog howTo = ShadowDialog.getLatestDialog();
    assertNotNull(howTo);
    assertTrue(howTo.isShowing());
    howTo.dismiss();

    // with pin support the launcher is asked to pin that provider
    widgets().setRequestPinAppWidgetSupported(true);
    gallery.findViewById(R.id.device_overview_4x2_apply).performClick();
    gallery.findViewById(R.id.toolbox_4x1_apply).performClick();
    AppWidgetManager manager = AppWidgetManager.getInstance(app);
    assertEquals(1, manager.getAppWidgetIds(new ComponentName(app, Overview42WidgetProvider.class)).length);
    assertEquals(1, manager.getAppWidgetIds(new ComponentName(app, WidgetProvider.class)).length);
    assertEquals(0, manager.getAppWidgetIds(new ComponentName(app, Overview41WidgetProvider.class)).length);

    // the 4x2 guide shows the clock labels, the 4x1 guide hides them
    gallery.findViewById(R.id.tips_overview_4x2).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog guide42 = ShadowDialog.getLatestDialog();
    assertEquals(View.VISIBLE, guide42.findViewById(R.id.click_clock).getVisibility());
    guide42.dismiss();
    gallery.findViewById(R.id.tips_overview_4x1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog guide41 = ShadowDialog.getLatestDialog();
    assertEquals(View.GONE, guide41.findViewById(R.id.click_clock).getVisibility());
    assertEquals(View.GONE, guide41.findViewById(R.id.click_calendar).getVisibility());
    guide41.dismiss();

    // "widget does not update": numbered tips; the lock-task tip tells how to lock the app
    gallery.findViewById(R.id.widget_not_update).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog why = ShadowDialog.getLatestDialog();
    TextView lockTask = why.findViewById(R.id.lock_task);
    assertTrue(lockTask.getText().toString().startsWith("3. "));
    lockTask.performClick();
    assertEquals(
        app.getString(R.string.go_recents_lock_app, app.getString(R.string.app_name)),
        ShadowToast.getTextOfLatestToast());
  }
}
