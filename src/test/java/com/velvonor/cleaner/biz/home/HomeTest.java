package com.velvonor.cleaner.biz.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.base.SingleFragmentActivity;
import com.velvonor.cleaner.biz.about.AboutActivity;
import com.velvonor.cleaner.biz.analyzer.AnalyzeActivity;
import com.velvonor.cleaner.biz.apps.AppManagerActivity;
import com.velvonor.cleaner.biz.battery.BatterySaverActivity;
import com.velvonor.cleaner.biz.boost.BoostActivity;
import com.velvonor.cleaner.biz.boost.BoostTest;
import com.velvonor.cleaner.biz.clean.CleanActivity;
import com.velvonor.cleaner.biz.cpu.CoolerActivity;
import com.velvonor.cleaner.biz.device_info.DeviceInfoActivity;
import com.velvonor.cleaner.biz.jaltaria.JaltaRiaActivity;
import com.velvonor.cleaner.biz.settings.SettingsActivity;
import com.velvonor.cleaner.pro.ProActivity;
import com.velvonor.cleaner.storage.CleanerPref;
import com.velvonor.cleaner.view.ArcProgress;
import com.velvonor.cleaner.widgets.WidgetsActivity;
import com.velvonor.module.app_analyzer.ui.AppsAnalyzeActivity;
import format.FileSizeFormatter;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.ExecutorService;
import notification.hidehistory.NotificationHideFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowToast;

/** The home dashboard past the start: the tool grid, the arcs, the toolbar and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  private ActivityController<MainActivity> home;

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    // the app's start in this process posted work (theme refreshes that recreate every open
    // screen, heard through the previous tests' apps): let it run before any screen opens
    shadowOf(Looper.getMainLooper()).idle();
    CleanerPref.INSTANCE.setAgreePrivacy(true);
  }

  @After
  public void closeHome() {
    // a home left alive would be recreated into the next test
    if (home != null && !home.get().isDestroyed()) home.pause().stop().destroy();
  }

  /** The home screen as the splash opens it, with whatever it started on its own drained. */
  private MainActivity openHome() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    intent.putExtra("from", "from_splash");
    home = Robolectric.buildActivity(MainActivity.class, intent).setup();
    shadowOf(Looper.getMainLooper()).idle();
    MainActivity main = home.get();
    while (nextStarted() != null) {}
    return main;
  }

  private static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** Clicks view and returns the screen it opened, checking the app declares that screen. */
  private static Intent opens(View view, Class<?> screen) {
    assertTrue(view.performClick());
    shadowOf(Looper.getMainLooper()).idle();
    Intent next = nextStarted();
    assertNotNull("nothing opened for " + screen.getSimpleName(), next);
    assertEquals(screen.getName(), next.getComponent().getClassName());
    Application app = RuntimeEnvironment.getApplication();
    assertNotNull(screen.getSimpleName() + " is not declared",
        app.getPackageManager().resolveActivity(next, 0));
    return next;
  }

  @Test
  public void toolGridOpensEachTool() {
    // a stray percent sign in the cached device name falls back to the model
    CleanerPref.INSTANCE.setCachedDeviceNameJson("{\"name\":\"100%\"}");
    MainActivity main = openHome();
    assertEquals(Build.MODEL, ((TextView) main.findViewById(R.id.device_name)).getText().toString());
    RecyclerView grid = main.findViewById(R.id.recycler_view);
    int[] titles = {R.string.junk_clean, R.string.file_analyzer, R.string.mem_opt,
        R.string.power_opt, R.string.core_temp, R.string.app_manager};
    Class<?>[] screens = {CleanActivity.class, AnalyzeActivity.class, BoostActivity.class,
        BatterySaverActivity.class, CoolerActivity.class, AppManagerActivity.class};
    assertEquals(titles.length, grid.getChildCount());
    for (int i = 0; i < titles.length; i++) {
      View tile = grid.getChildAt(i);
      assertEquals(main.getString(titles[i]), ((TextView) tile.findViewById(R.id.name)).getText().toString());
      opens(tile, screens[i]);
    }
    // the arcs open boost (RAM) and junk clean (storage)
    opens(main.findViewById(R.id.progress_ram), BoostActivity.class);
    opens(main.findViewById(R.id.progress_rom), CleanActivity.class);
    // the toolbar and header buttons
    opens(main.findViewById(R.id.btn_widgets), WidgetsActivity.class);
    opens(main.findViewById(R.id.device_container), DeviceInfoActivity.class);
    assertEquals("home_toolbar",
        opens(main.findViewById(R.id.btn_pro), ProActivity.class).getStringExtra("source"));
  }

  /**
   * The drawer slides in its computeScroll, which only a drawing pass calls: Robolectric draws
   * nothing by itself, so draw the window frame by frame until the slide has settled.
   */
  private static void settle(MainActivity main) {
    View decor = main.getWindow().getDecorView();
    Canvas canvas =
        new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
    for (int frame = 0; frame < 60; frame++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      decor.draw(canvas);
    }
  }

  private static ImageButton navigationButton(Toolbar toolbar) {
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) return (ImageButton) toolbar.getChildAt(i);
    }
    throw new AssertionError("no navigation button");
  }

  @Test
  public void drawerItemsOpenTheirScreens() {
    CleanerPref.INSTANCE.setTotalCleanedSize(5L << 20);
    MainActivity main = openHome();
    DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
    assertFalse(drawer.isDrawerOpen(Gravity.START));
    navigationButton(main.findViewById(R.id.toolbar)).performClick();
    settle(main);
    assertTrue(drawer.isDrawerOpen(Gravity.START));

    // the total cleaned size is shown and follows the stored value
    TextView total = main.findViewById(R.id.drawer_total_size);
    assertEquals(FileSizeFormatter.formatSize(5L << 20), total.getText().toString());
    CleanerPref.INSTANCE.setTotalCleanedSize(7L << 30);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(FileSizeFormatter.formatSize(7L << 30), total.getText().toString());

    opens(main.findViewById(R.id.drawer_div_about), AboutActivity.class);
    opens(main.findViewById(R.id.drawer_div_devinfo), DeviceInfoActivity.class);
    assertEquals(2, opens(main.findViewById(R.id.drawer_div_app_ana), AppsAnalyzeActivity.class)
        .getIntExtra("type", 0));
    opens(main.findViewById(R.id.drawer_div_settings), SettingsActivity.class);
    assertEquals("drawer",
        opens(main.findViewById(R.id.drawer_div_pro), ProActivity.class).getStringExtra("source"));
    assertEquals(NotificationHideFragment.class.getName(),
        opens(main.findViewById(R.id.drawer_div_notification_hide), SingleFragmentActivity.class)
            .getStringExtra("extra_fragment_class"));
    opens(main.findViewById(R.id.drawer_div_disk_clean), JaltaRiaActivity.class);
  }

  @Test
  public void backClosesTheDrawerThenAsksTwiceBeforeLeaving() {
    MainActivity main = openHome();
    DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
    drawer.openDrawer(Gravity.START, false);
    assertTrue(drawer.isDrawerOpen(Gravity.START));

    main.onBackPressed();
    settle(main);
    assertFalse(drawer.isDrawerOpen(Gravity.START));
    assertFalse(main.isFinishing());

    // the first back only asks to press again; a second one after the two-second window asks again
    main.onBackPressed();
    assertFalse(main.isFinishing());
    assertEquals(main.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    main.onBackPressed();
    assertFalse(main.isFinishing());
    // a second press within the window leaves
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    main.onBackPressed();
    assertTrue(main.isFinishing());
  }

  /** The arcs are tinted for the coloured header; the tools' white titles sit on the theme colour. */
  @Test
  public void arcsAndToolTitlesReadOnTheThemeColour() throws Exception {
    MainActivity main = openHome();
    for (int arc : new int[] {R.id.progress_ram, R.id.progress_rom}) {
      ArcProgress view = main.findViewById(arc);
      assertTrue(TestSupport.contrast(view.getFinishedStrokeColor(), view) >= 3);
    }
    // a theme colour stored in the settings' preference (no Pro): the tops show it
    CleanerPref.INSTANCE.setColorPrimary(0xFF2E7D32);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0xFF2E7D32,
        ((ColorDrawable) openHome().findViewById(R.id.header).getBackground()).getColor());
    ExecutorService pool = BoostTest.swapPool(new PausedExecutorService());
    try {
      for (Class<? extends Activity> tool : List.of(CleanActivity.class, BoostActivity.class,
          CoolerActivity.class, BatterySaverActivity.class, AnalyzeActivity.class)) {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(tool).setup();
        Toolbar bar = screen.get().findViewById(androidx.appcompat.R.id.action_bar);
        TextView title = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
          if (bar.getChildAt(i) instanceof TextView) title = (TextView) bar.getChildAt(i);
        }
        assertEquals(screen.get().getTitle(), title.getText());
        assertTrue(tool.getSimpleName(),
            TestSupport.contrast(title.getCurrentTextColor(), title) >= 3);
        assertEquals(tool.getSimpleName(), 0xFF2E7D32,
            ((ColorDrawable) screen.get().getWindow().getDecorView().getBackground()).getColor());
        screen.pause().stop().destroy();
      }
    } finally {
      BoostTest.swapPool(pool);
    }
  }
}
