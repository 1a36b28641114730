/*
 * Drives the launcher path under Robolectric and checks where it leads. launchSplash resolves the
 * manifest's launch intent, builds the splash and runs its posted main-thread work; the tests then
 * tap its consent or exit control and read what it started through nextStarted. One test follows
 * consent into MainActivity, one checks exit and the skip once consent is stored, and one builds
 * MainActivity repeatedly through opensInsertPro to check when the Pro page opens. State that
 * survives within a test lives in CleanerPref, which freshInstall empties before each test.
 */
package com.velvonor.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.velvonor.cleaner.biz.home.MainActivity;
import com.velvonor.cleaner.biz.splash.SplashActivity;
import com.velvonor.cleaner.pro.InsertProActivity;
import com.velvonor.cleaner.storage.CleanerPref;
import com.velvonor.cleaner.view.ArcProgress;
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

/** The start: the launcher's splash, its privacy-consent gate, and the home screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  @Before
  public void freshInstall() throws Exception {
    // Empties CleanerPref's store, so consent and the daily Pro-page count start unset in every
    // test.
    TestSupport.freshInstall(sdcard.getRoot());
  }

  /**
   * Fails at once if the manifest's launcher is not the splash. setup() runs create, start and
   * resume, and idle() then runs the work the splash posted, so its controls show their settled
   * state.
   */
  private SplashActivity launchSplash() {
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return splash;
  }

  /**
   * Each call removes the oldest started intent from the shadow application's queue; it returns
   * null once the queue is empty.
   */
  private static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void consentOpensHomeWithArcsAndTools() {
    SplashActivity splash = launchSplash();
    assertEquals(View.VISIBLE, splash.findViewById(R.id.button).getVisibility());
    assertEquals(View.VISIBLE, splash.findViewById(R.id.action_exit).getVisibility());
    assertFalse(CleanerPref.INSTANCE.getAgreePrivacy());

    // The click stores consent at once, as the next assertion shows; the 30 s idle moves the clock
    // far enough for the splash's delayed steps to start the home screen.
    splash.findViewById(R.id.button).performClick();
    assertTrue(CleanerPref.INSTANCE.getAgreePrivacy());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

    Intent home = nextStarted();
    assertNotNull(home);
    assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    // This extra is what marks a launch as coming from the splash; fromSplash sets the same value.
    assertEquals("from_splash", home.getStringExtra("from"));

    // The home screen is built from the exact intent the splash sent, so it sees the same extras.
    MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(main.findViewById(R.id.progress_ram) instanceof ArcProgress);
    assertTrue(main.findViewById(R.id.progress_rom) instanceof ArcProgress);
    RecyclerView tools = main.findViewById(R.id.recycler_view);
    assertTrue(tools.getAdapter().getItemCount() > 0);
  }

  @Test
  public void consentGate() {
    // exit leaves without storing consent
    SplashActivity first = launchSplash();
    first.findViewById(R.id.action_exit).performClick();
    assertTrue(first.isFinishing());
    assertFalse(CleanerPref.INSTANCE.getAgreePrivacy());
    assertNull(nextStarted());

    // once given, consent is not asked again and the progress runs to the home screen
    CleanerPref.INSTANCE.setAgreePrivacy(true);
    // The new splash reads consent from the store at launch, so its consent controls stay hidden.
    SplashActivity again = launchSplash();
    assertEquals(View.GONE, again.findViewById(R.id.bottom_container).getVisibility());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    Intent home = nextStarted();
    assertNotNull(home);
    assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
  }

  /**
   * Builds the intent the splash sends to the home screen; showedInsertAd sets the extra that says
   * whether an insert ad was already shown.
   */
  private static Intent fromSplash(boolean showedInsertAd) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    intent.putExtra("from", "from_splash");
    intent.putExtra("extra.showedInsertAd", showedInsertAd);
    return intent;
  }

  /**
   * Builds MainActivity through setup(), runs its posted work, then drains every started intent.
   * Draining keeps one call's leftovers out of the next call. The result is true if any drained
   * intent targets InsertProActivity; intents without a component are skipped.
   */
  private static boolean opensInsertPro(Intent intent) {
    ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
    shadowOf(Looper.getMainLooper()).idle();
    Intent next;
    boolean insertPro = false;
    while ((next = nextStarted()) != null) {
      if (next.getComponent() != null
          && InsertProActivity.class.getName().equals(next.getComponent().getClassName())) {
        insertPro = true;
      }
    }
    // Takes the activity down, so each call enters the home screen with a new instance.
    c.pause().stop().destroy();
    return insertPro;
  }

  @Test
  public void insertProPageConditions() {
    // The assertions below share one preference store and depend on their order: each call counts
    // as a home entry, so the first call changes what the second sees.
    CleanerPref.INSTANCE.setAgreePrivacy(true);
    // the first home entry never opens the Pro page
    assertFalse(opensInsertPro(fromSplash(false)));
    // a later entry from the splash, unpaid, no insert ad shown: it opens
    assertTrue(opensInsertPro(fromSplash(false)));
    // not after an insert ad
    assertFalse(opensInsertPro(fromSplash(true)));
    // not when the launch did not come from the splash
    assertFalse(opensInsertPro(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
    // at most twice a day
    CleanerPref.INSTANCE.countTodayInsertProShow();
    // Together with the Pro page already opened earlier in this test, these recorded showings
    // reach the daily cap, so the next entry from the splash does not open it.
    CleanerPref.INSTANCE.countTodayInsertProShow();
    assertFalse(opensInsertPro(fromSplash(false)));
  }
}
