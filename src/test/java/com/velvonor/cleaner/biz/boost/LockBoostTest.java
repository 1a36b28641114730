/*
 * Robolectric tests of the unlock boost offer and its floating prompt. The first test creates
 * CoreService, fires screen-off and user-present broadcasts at the application and shifts the
 * service monitor's recorded start time back to fake the time off. It then reads the notifications
 * held by the shadow NotificationManager and the saved intents of their PendingIntent. The second
 * test builds LockBoostFloatingActivity, clicks its buttons and checks which activity each click
 * starts and whether the prompt finishes. Each test begins from a fresh install and drops
 * activities left by earlier tests.
 */
package com.velvonor.cleaner.biz.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.alive.CoreService;
import com.velvonor.cleaner.biz.settings.SettingsActivity;
import com.velvonor.cleaner.biz.splash.SplashActivity;
import com.velvonor.cleaner.storage.CleanerPref;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPendingIntent;

/** J15: unlocking after the screen was off offers a boost; the floating prompt's buttons. */
@RunWith(RobolectricTestRunner.class)
public class LockBoostTest {

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    // Without clearing and idling first, recreations posted for earlier tests' activities could
    // run in the middle of this test.
    com.velvonor.cleaner.biz.boost.BoostTest.forgetEarlierTests();
  }

  private static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /**
   * idleFor runs the tasks that come due within the given time; idle then runs any task those
   * posted that is due at once.
   */
  private static void idle(Duration time) {
    shadowOf(Looper.getMainLooper()).idleFor(time);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * This holds every notification still posted; nm.cancelAll() in the first test empties it, so
   * each later count starts from zero.
   */
  private static List<Notification> posted() {
    NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    return shadowOf(nm).getAllNotifications();
  }

  /**
   * The screen goes off, stays off for offFor, then the user unlocks. The app reads the wall clock,
   * which the test does not run: the time the screen went off is moved back instead.
   */
  private static void lockAndUnlock(CoreService service, Duration offFor) {
    app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
    // Each broadcast is followed by an idle so the receivers run on the main looper before the
    // next step.
    idle(Duration.ZERO);
    // For example, an offFor of 31 s moves startTime 31000 ms earlier.
    service.userPresentMonitor.startTime -= offFor.toMillis();
    app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
    idle(Duration.ZERO);
  }

  @Test
  public void unlockAfterScreenOffOffersABoostAtMostHourly() {
    CleanerPref.INSTANCE.setAgreePrivacy(true);
    // Consent is set before anything is locked; the last block shows that without it no notice is
    // posted.
    CoreService service = Robolectric.buildService(CoreService.class).create().get();

    // a short lock offers nothing
    lockAndUnlock(service, Duration.ofSeconds(10));
    // 10 s stays under the 30 s that the next lock crosses.
    assertEquals(0, posted().size());

    // a lock of over 30 s: the notice counts apps and opens the boost under the splash
    lockAndUnlock(service, Duration.ofSeconds(31));
    assertEquals(1, posted().size());
    Notification notice = posted().get(0);
    String text = notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    // The pattern needs a whole number from 2 to 10 standing as its own word; on failure the
    // assertion message is the text itself.
    assertTrue(text, text.matches(".*\\b([2-9]|10)\\b.*"));
    long shownAt = CleanerPref.INSTANCE.getLastLockBoostNotifyTime();
    assertTrue(shownAt > 0L);
    ShadowPendingIntent open = shadowOf(notice.contentIntent);
    // The saved intents keep their order: BoostActivity first, then SplashActivity.
    assertEquals(17, open.getRequestCode());
    Intent[] stack = open.getSavedIntents();
    assertEquals(BoostActivity.class.getName(), stack[0].getComponent().getClassName());
    assertTrue(stack[0].getBooleanExtra("not_back_insert_ad", false));
    assertEquals(SplashActivity.class.getName(), stack[1].getComponent().getClassName());

    // not again within the hour; after it, yes; never once the user turned it off
    NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    nm.cancelAll();
    // 59 minutes before the first notice is inside the hour and 61 is outside it; each 5 minute
    // lock is over 30 s, so only the hourly limit decides.
    CleanerPref.INSTANCE.setLastLockBoostNotifyTime(shownAt - Duration.ofMinutes(59).toMillis());
    lockAndUnlock(service, Duration.ofMinutes(5));
    assertEquals(0, posted().size());
    CleanerPref.INSTANCE.setLastLockBoostNotifyTime(shownAt - Duration.ofMinutes(61).toMillis());
    lockAndUnlock(service, Duration.ofMinutes(5));
    assertEquals(1, posted().size());
    nm.cancelAll();
    // A last-notify time of 0 lets the hourly limit pass, so the zero count below comes only from
    // the setting turned off.
    CleanerPref.INSTANCE.setLastLockBoostNotifyTime(0L);
    CleanerPref.INSTANCE.getPref().edit().putBoolean(CleanerPref.INSTANCE.getKeyLockBoost(), false).commit();
    lockAndUnlock(service, Duration.ofHours(2));
    assertEquals(0, posted().size());
    // nor before the privacy consent
    CleanerPref.INSTANCE.getPref().edit().putBoolean(CleanerPref.INSTANCE.getKeyLockBoost(), true).commit();
    CleanerPref.INSTANCE.setAgreePrivacy(false);
    lockAndUnlock(service, Duration.ofHours(2));
    assertEquals(0, posted().size());
  }

  @Test
  public void floatingPromptButtons() {
    // the prompt as the unlock path starts it from the service (a new task)
    Intent prompt = new Intent(app(), LockBoostFloatingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ActivityController<LockBoostFloatingActivity> c =
        Robolectric.buildActivity(LockBoostFloatingActivity.class, prompt).setup();
    LockBoostFloatingActivity floating = c.get();
    String tips = ((TextView) floating.findViewById(R.id.scan_tips)).getText().toString();
    assertTrue(tips, tips.matches(".*\\b([2-9]|10)\\b.*"));
    // back does not dismiss it
    floating.onBackPressed();
    // Back must leave the prompt open.
    assertTrue(!floating.isFinishing());

    floating.findViewById(R.id.iv_settings).performClick();
    // getNextStartedActivity removes the intent it returns, so each later check sees only what the
    // latest click started.
    assertEquals(SettingsActivity.class.getName(),
        shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    assertTrue(!floating.isFinishing());

    floating.findViewById(R.id.btn_guide).performClick();
    Intent boost = shadowOf(app()).getNextStartedActivity();
    assertNotNull(boost);
    assertEquals(BoostActivity.class.getName(), boost.getComponent().getClassName());
    assertTrue(boost.getBooleanExtra("not_back_insert_ad", false));
    assertTrue(floating.isFinishing());

    // A second prompt is built because the first one is already finishing.
    LockBoostFloatingActivity other =
        Robolectric.buildActivity(LockBoostFloatingActivity.class, prompt).setup().get();
    TextView cancel = other.findViewById(R.id.btn_cancel);
    assertTrue(TestSupport.contrast(cancel.getCurrentTextColor(), cancel) >= 3);
    other.findViewById(R.id.btn_cancel).performClick();
    assertTrue(other.isFinishing());
    // Null here shows that cancel starts nothing, since the earlier intents were already taken
    // off.
    assertEquals(null, shadowOf(app()).getNextStartedActivity());
  }
}
