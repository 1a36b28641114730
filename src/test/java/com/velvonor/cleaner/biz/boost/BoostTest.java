package com.velvonor.cleaner.biz.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.boost.BoostCompleteFragment;
import app.boost.BoostResultFragment;
import app.boost.BoostScanAnimFragment;
import app.cleaner.ui.CleanState;
import app.info.AppInfo;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.storage.CleanerPref;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadows.ShadowPackageManager;

/** J4: the memory boost's scan of running apps, its result list, the boost step and leaving. */
@RunWith(RobolectricTestRunner.class)
public class BoostTest {

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  private final PausedExecutorService background = new PausedExecutorService();
  private ExecutorService realPool;

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    com.velvonor.cleaner.biz.boost.BoostTest.forgetEarlierTests();
    realPool = swapPool(background);
    install("com.acme.chat", "Chat", 0, true);
    install("com.acme.maps", "Maps", 0, true);
    install("com.acme.system", "System Tool", ApplicationInfo.FLAG_SYSTEM, true);
    install("com.acme.stopped", "Stopped", ApplicationInfo.FLAG_STOPPED, true);
    install("com.acme.service", "No Launcher", 0, false);
  }

  @After
  public void restorePool() throws Exception {
    swapPool(realPool);
  }

  /**
   * Activities of earlier tests stay in the process-wide CleanerApp.foregroundActivities, and the
   * theme defaults this test's application wrote reach earlier applications' preference listeners,
   * which post a recreation of every listed activity: forget them and let that post run first.
   */
  public static void forgetEarlierTests() {
    com.velvonor.cleaner.CleanerApp.foregroundActivities.clear();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The app's background pool runs on real threads: hold its work until the test runs it. */
  public static ExecutorService swapPool(ExecutorService pool) throws Exception {
    Field field = schedulers.DefaultScope.class.getDeclaredField("pool");
    field.setAccessible(true);
    ExecutorService old = (ExecutorService) field.get(jobs.DefaultSettings.defaultDispatcher);
    field.set(jobs.DefaultSettings.defaultDispatcher, pool);
    return old;
  }

  /** An installed app; a launchable one has a launcher activity. */
  public static void install(String pkg, String label, int flags, boolean launchable) {
    ApplicationInfo app = new ApplicationInfo();
    app.packageName = pkg;
    app.processName = pkg;
    app.nonLocalizedLabel = label;
    app.flags = flags;
    app.enabled = true;
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    info.applicationInfo = app;
    ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    pm.installPackage(info);
    if (launchable) {
      ComponentName main = new ComponentName(pkg, pkg + ".Main");
      ActivityInfo activity = pm.addActivityIfNotPresent(main);
      activity.applicationInfo = app;
      IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
      filter.addCategory(Intent.CATEGORY_LAUNCHER);
      pm.addIntentFilterForActivity(main, filter);
    }
  }

  static void idle(Duration time) {
    shadowOf(Looper.getMainLooper()).idleFor(time);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static Fragment shown(BoostActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(R.id.container);
  }

  private BoostActivity open() {
    BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
    idle(Duration.ZERO);
    return activity;
  }

  private void finishScan() {
    background.runAll();
    idle(Duration.ofSeconds(5));
  }

  private static List<String> names(List<?> apps) {
    List<String> names = new ArrayList<>();
    for (Object app : apps) {
      names.add(((AppInfo) app).pkgName);
    }
    names.sort(null);
    return names;
  }

  @Test
  public void scanListsRunningAppsCloseOpensAppInfoAndBoostRecordsTime() {
    BoostActivity activity = open();
    assertEquals(CleanState.SCANNING, activity.getViewModel().state.getValue());
    assertTrue(shown(activity) instanceof BoostScanAnimFragment);

    // the result is there by the time the state says scanned
    List<Object> seen = new ArrayList<>();
    activity.getViewModel().state.observeForever(state -> {
      if (state == CleanState.SCANNED) seen.add(activity.getViewModel().result.getValue());
    });
    finishScan();
    assertNotNull(seen.get(0));
    assertEquals(CleanState.SCANNED, activity.getViewModel().state.getValue());
    assertTrue(shown(activity) instanceof BoostResultFragment);
    // system, stopped and non-launchable apps and the cleaner itself are left out
    assertEquals(List.of("com.acme.chat", "com.acme.maps"), names(activity.getViewModel().result.getValue()));
    assertEquals("2", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
    RecyclerView list = activity.findViewById(R.id.recycler_view);
    list.measure(0, 0);
    list.layout(0, 0, 1080, 1920);
    assertEquals(2, list.getAdapter().getItemCount());

    // "close" explains first, then opens the app's system App info page; nothing is killed
    RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
    TextView close = row.itemView.findViewById(R.id.btn_close);
    assertTrue(TestSupport.contrast(close.getCurrentTextColor(), close) >= 3);
    assertFalse(((TextView) activity.findViewById(R.id.tv_desc)).getText().toString().isEmpty());
    String pkg = ((AppInfo) ((app.cleaner.ui.CheckableAdapter) list.getAdapter()).items.get(0)).pkgName;
    row.itemView.findViewById(R.id.btn_close).performClick();
    Dialog notes = ShadowDialog.getLatestDialog();
    assertTrue(notes.isShowing());
    ((AlertDialog) notes).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle(Duration.ZERO);
    Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(details);
    assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
    assertEquals("package:" + pkg, details.getDataString());

    // the boost button records the boost and shows the complete page
    assertEquals(0L, CleanerPref.INSTANCE.getLastBoostTime());
    activity.findViewById(R.id.btn_confirm).performClick();
    finishScan();
    assertEquals(CleanState.CLEANED, activity.getViewModel().state.getValue());
    assertTrue(shown(activity) instanceof BoostCompleteFragment);
    assertTrue(CleanerPref.INSTANCE.getLastBoostTime() > 0L);
    // once the animation has played, the header fades in over it with the count of closed apps;
    // the animation waits for a visible window, which Robolectric's legacy graphics never reports
    BoostCompleteFragment complete = (BoostCompleteFragment) shown(activity);
    View head = complete.getCompleteHead();
    long deadline = System.nanoTime() + 20_000_000_000L;
    while (head.getAlpha() < 1f && System.nanoTime() < deadline) {
      // a visibility change in the hierarchy reports the window's (never visible) state again
      complete.getLottieAnimationView().onVisibilityAggregated(true);
      idle(Duration.ofMillis(100));
    }
    assertTrue(head.isShown() && head.getAlpha() == 1f);
    assertTrue(head.getZ() > complete.getAnimContainer().getZ());
    assertEquals(activity.getString(R.string.you_closed_n_apps, 0),
        complete.getHeadDescView().getText().toString());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void backAsksWhileScanningAndCountsTheAppsOnceScanned() {
    BoostActivity activity = open();

    // while scanning, "stay" keeps the scan
    activity.onBackPressed();
    Dialog scanning = ShadowDialog.getLatestDialog();
    assertTrue(scanning.isShowing());
    assertEquals(activity.getString(R.string.stay),
        ((AlertDialog) scanning).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    ((AlertDialog) scanning).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle(Duration.ZERO);
    assertFalse(activity.isFinishing());

    // once scanned, the question names the apps still to close; the scan's end closed the first
    finishScan();
    assertFalse(scanning.isShowing());
    activity.onBackPressed();
    Dialog scanned = ShadowDialog.getLatestDialog();
    assertTrue(scanned != scanning && scanned.isShowing());
    assertEquals(activity.getString(R.string.boost_scanned_confirm_exit, 2),
        ((TextView) scanned.findViewById(android.R.id.message)).getText().toString());
    ((AlertDialog) scanned).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle(Duration.ZERO);
    assertTrue(activity.isFinishing());
    assertEquals(0L, CleanerPref.INSTANCE.getLastBoostTime());
  }
}
