/*
 * Robolectric tests for the about page, each run after a fresh install. One helper opens the
 * activity and drains the main looper; another takes the next activity the application started
 * from the shadow's queue. The first test taps rate, feedback, update check and back in turn. It
 * checks the started intents, the stored rate flag, the feedback dialog and the toast. The second
 * test shows that the privacy link starts nothing until the package manager can resolve a browser
 * for that page, and that it opens the page once one is registered.
 */
package com.velvonor.cleaner.biz.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.storage.CleanerPref;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J26: the about page: version, rate, feedback, privacy page, update check. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

  /**
   * This must match the data of the intent the page sends character for character, because it is
   * both asserted and used to register the fake browser's intent.
   */
  private static final String PRIVACY = "https://sites.google.com/view/samplegroup-privacy";

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    CleanerApp.foregroundActivities.clear();
  }

  /**
   * setup drives create, start and resume; the idle afterwards runs posted work so the views are
   * filled before the tests read them.
   */
  private static AboutActivity open() {
    Application app = RuntimeEnvironment.getApplication();
    AboutActivity about =
        Robolectric.buildActivity(AboutActivity.class, new Intent(app, AboutActivity.class))
            .setup()
            .get();
    shadowOf(Looper.getMainLooper()).idle();
    return about;
  }

  /**
   * Each call removes one entry from the shadow's queue and returns null when nothing was started,
   * so the calls must follow the order of the clicks.
   */
  private static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void aboutPageActions() {
    AboutActivity about = open();
    assertEquals("v1.5.2.2", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    // The app name is only checked to be non-empty, so a change of label does not break the test.
    assertTrue(((TextView) about.findViewById(R.id.app_name)).getText().length() > 0);

    // rate: the store page, and the rate flag is kept
    assertFalse(CleanerPref.INSTANCE.getRateClicked());
    about.findViewById(R.id.about_market).performClick();
    Intent market = nextStarted();
    assertEquals(Intent.ACTION_VIEW, market.getAction());
    // Only the scheme prefix and the referrer suffix are checked; the package id between them is
    // not checked.
    assertTrue(market.getDataString().startsWith("market://details?id="));
    assertTrue(market.getDataString().endsWith("&referrer=utm_source%3Dabout"));
    assertTrue(CleanerPref.INSTANCE.getRateClicked());

    // feedback: a dialog whose "send" writes an e-mail
    about.findViewById(R.id.about_feedback).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // getLatestDialog returns the dialog shown most recently, which here is the one the feedback
    // click opened.
    AlertDialog feedback = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(feedback.isShowing());
    feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The mail intent arrives wrapped in a chooser, so the test unwraps it from EXTRA_INTENT
    // before checking the action and the mailto scheme.
    Intent chooser = nextStarted();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto", mail.getData().getScheme());
    // Sending also dismisses the dialog.
    assertFalse(feedback.isShowing());

    // update check: there is none
    about.findViewById(R.id.about_update).performClick();
    // The update check shows only a toast with the no-update text and starts no activity.
    assertEquals(about.getString(R.string.no_available_update), ShadowToast.getTextOfLatestToast());

    // back leaves the page
    about.findViewById(R.id.back).performClick();
    // The in-page back view finishes the activity, just as system back would.
    assertTrue(about.isFinishing());
  }

  @Test
  public void privacyPageNeedsABrowser() {
    Application app = RuntimeEnvironment.getApplication();
    // no browser: the link does nothing, and nothing breaks
    AboutActivity about = open();
    about.findViewById(R.id.tv_privacy).performClick();
    // With no resolve info registered, the click queues no intent and throws nothing.
    assertNull(nextStarted());

    // with a browser the page opens
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY));
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = "com.example.browser";
    browser.activityInfo.name = "com.example.browser.Main";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, browser);
    // The same activity is clicked again, so the page checks for a browser at click time rather
    // than once on creation.
    about.findViewById(R.id.tv_privacy).performClick();
    Intent opened = nextStarted();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals(PRIVACY, opened.getDataString());
  }
}
