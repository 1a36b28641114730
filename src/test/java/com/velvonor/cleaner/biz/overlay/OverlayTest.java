/*
 * Tests the guide shown over the system's usage-access settings page. With usage access left at
 * its default mode, a permission request opens that page, and about 300 ms later OverlayActivity
 * starts in a new task. The guide is then checked for its title, its bottom, full-width, undimmed
 * window that lets touches through, and its close button.
 */
package com.velvonor.cleaner.biz.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import app.cleaner.misc2.Callback;
import app.util3.CommonUtils;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.biz.apps.AppManagerActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J28: the guide laid over the system's usage-access page after the app sends the user there. */
@RunWith(RobolectricTestRunner.class)
public class OverlayTest {

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  /**
   * Before each test: a fresh install, an empty process-wide list of foreground activities, and
   * usage access reset to its default mode.
   */
  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    CleanerApp.foregroundActivities.clear();
    Context app = RuntimeEnvironment.getApplication();
    // MODE_DEFAULT means usage access is not granted, so the request below has to send the user to
    // the settings page.
    shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
            AppOpsManager.MODE_DEFAULT);
  }

  private static Intent nextStarted() {
    // Pops the oldest recorded activity start; null once none is left.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void guideFollowsTheUsageAccessPageAndCloses() {
    Application app = RuntimeEnvironment.getApplication();
    AppManagerActivity apps =
        Robolectric.buildActivity(AppManagerActivity.class, new Intent(app, AppManagerActivity.class))
            .setup()
            .get();
    shadowOf(Looper.getMainLooper()).idle();
    // Drops the starts made during setup, so the first one popped belongs to the permission
    // request.
    shadowOf(app).clearNextStartedActivities();
    // what the list's "grant usage access" row does (GuideViewHolder)
    CommonUtils.requestPermission(apps, 2, new Callback() {});
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("android.settings.USAGE_ACCESS_SETTINGS", nextStarted().getAction());
    // Right after the request, only the settings page has started; the guide is delayed.
    assertNull(nextStarted());

    // a moment later the guide comes over that page
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    Intent guide = nextStarted();
    assertNotNull(guide);
    assertEquals(OverlayActivity.class.getName(), guide.getComponent().getClassName());
    assertTrue((guide.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

    OverlayActivity overlay = Robolectric.buildActivity(OverlayActivity.class, guide).setup().get();
    assertEquals(
        overlay.getString(R.string.enable_permission_guide_template, overlay.getString(R.string.app_name)),
        ((TextView) overlay.findViewById(R.id.title)).getText().toString());
    // a bottom sheet the width of the screen that lets touches through to the page behind
    WindowManager.LayoutParams window = overlay.getWindow().getAttributes();
    assertEquals(Gravity.BOTTOM, window.gravity);
    assertEquals(overlay.getResources().getDisplayMetrics().widthPixels, window.width);
    assertTrue((window.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) != 0);
    assertEquals(0f, window.dimAmount, 0f);

    // The close button finishes the guide right away, with no idle needed.
    overlay.findViewById(R.id.iv_close).performClick();
    assertTrue(overlay.isFinishing());
  }
}
