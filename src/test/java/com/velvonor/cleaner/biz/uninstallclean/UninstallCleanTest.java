/*
 * Follows an app's leftovers from install to clean-up: the install task records the package in the
 * app database, and the removal task stores a residue size and posts a notice whose intent opens
 * UninstallCleanActivity with that size. The activity shows the app, holds back until a timed
 * clean ends, and deletes the record. packageTask runs PackageCleanTask on ThreadUtils.executor
 * and waits for it, then idles the main looper so anything it posted lands. stored reads the DAO
 * on the same executor. One test goes through real package broadcasts with CoreService created,
 * and another covers the conditions that suppress the notice.
 */
package com.velvonor.cleaner.biz.uninstallclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.cleaner.apps.PackageCleanTask;
import app.cleaner.misc2.ThreadUtils;
import app.packages.CleanerDatabaseHolder;
import app.storage.dao.AppInfo;
import com.airbnb.lottie.LottieTask;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.alive.CoreService;
import com.velvonor.cleaner.biz.apps.InstalledApps;
import com.velvonor.cleaner.biz.clean.JunkCleanTest;
import com.velvonor.cleaner.storage.CleanerPref;
import format.FileSizeFormatter;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executor;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Uninstall leftovers: a removed app's recorded leftovers are offered in a notice and cleared. */
@RunWith(RobolectricTestRunner.class)
public class UninstallCleanTest {

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  /**
   * The one package installed, recorded and removed in every test.
   */
  private static final String GAME = "com.example.game";

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    JunkCleanTest.pinHost(sdcard.getRoot());
    // Host set-up: the notifier is one per process, made with the first application; this test's
    // application posts. The clear button's background work and the animations load at once.
    NotifierHolder.INSTANCE.notifier = null;
    // AsyncTask.setDefaultExecutor is a hidden platform method, so it is reached through
    // reflection.
    ReflectionHelpers.callStaticMethod(AsyncTask.class, "setDefaultExecutor",
        ClassParameter.from(Executor.class, new JunkCleanTest.MainClockIo()));
    // Runnable::run runs each Lottie task on the calling thread, so animations are loaded before
    // the call returns.
    LottieTask.EXECUTOR = Runnable::run;
  }

  private static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  private static void install() {
    PackageInfo info = new PackageInfo();
    info.packageName = GAME;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = GAME;
    // nonLocalizedLabel is the name the leftover screen later shows as its app name.
    info.applicationInfo.nonLocalizedLabel = "Game";
    shadowOf(app().getPackageManager()).installPackage(info);
  }

  /** What the package receiver runs off the main thread: kind 0 on install, 1 on removal. */
  private static void packageTask(String pkg, int kind) throws Exception {
    // get() blocks until the task ends, so an exception inside it surfaces here as an
    // ExecutionException and fails the test.
    ThreadUtils.executor.submit(new PackageCleanTask(pkg, com.bumptech.glide.d_2.p(), kind)).get();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static AppInfo[] stored(String pkg) throws Exception {
    // The DAO is queried on the app's executor, and get() waits for the answer; an empty array
    // means the package has no record.
    return ThreadUtils.executor
        .submit(() -> CleanerDatabaseHolder.getDatabase().appInfoDao().getAppInfoByPackage(pkg)).get();
  }

  private static List<Notification> notices() {
    return shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
  }

  private static String text(UninstallCleanActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void removedAppsLeftoversAreOfferedThenCleared() throws Exception {
    // Consent comes first because, as noticeConditions shows, no notice is posted without it.
    CleanerPref.INSTANCE.setAgreePrivacy(true);
    install();
    packageTask(GAME, 0);
    assertEquals(1, stored(GAME).length);

    // The package leaves the package manager before the removal task runs, the order in which a
    // removal broadcast arrives.
    shadowOf(app().getPackageManager()).removePackage(GAME);
    packageTask(GAME, 1);
    // The record still exists after removal; it now carries the residue size that the notice and
    // the screen must both show.
    long residue = stored(GAME)[0].residueSize;
    assertEquals(1, notices().size());
    Notification notice = notices().get(0);
    assertEquals(app().getString(R.string.app_residual_files),
        notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    Intent open = shadowOf(notice.contentIntent).getSavedIntent();
    assertEquals(UninstallCleanActivity.class.getName(), open.getComponent().getClassName());
    // With -1 as the default, a missing "size" extra fails the comparison.
    assertEquals(residue, open.getLongExtra("size", -1L));

    UninstallCleanActivity activity = Robolectric.buildActivity(UninstallCleanActivity.class, open).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Game", text(activity, R.id.app_name));
    assertEquals(GAME, text(activity, R.id.app_pkg));
    assertEquals(FileSizeFormatter.formatSize(residue), text(activity, R.id.size_value));
    // back is held until the clean is done
    activity.onBackPressed();
    assertFalse(activity.isFinishing());

    activity.findViewById(R.id.action_clear).performClick();
    // One second into the clean, the status reads "cleaning" and the record is already deleted.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(View.VISIBLE, activity.cleanView.getVisibility());
    assertEquals(app().getString(R.string.cleaning), activity.cleanView.statusText.getText().toString());
    assertEquals(0, stored(GAME).length);

    // Eleven more seconds (twelve in all) reach the complete status, after which back is no longer
    // held.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
    assertEquals(app().getString(R.string.complete), activity.cleanView.statusText.getText().toString());
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void packageBroadcastsRecordTheAppThenReportItsLeftovers() throws Exception {
    CleanerPref.INSTANCE.setAgreePrivacy(true);
    CleanerPref.INSTANCE.setCanShowNewAppAnaNoti(false);
    // CoreService is created before the broadcasts are sent, and the test relies on it for them to
    // be handled.
    Robolectric.buildService(CoreService.class).create();
    install();
    app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + GAME)));
    shadowOf(Looper.getMainLooper()).idle();
    // The record is written off the main thread, so this polls up to 1000 times at 10 ms, about
    // ten seconds, before failing.
    for (int i = 0; stored(GAME).length == 0; i++) {
      assertTrue("not recorded", i < 1000);
      Thread.sleep(10);
    }
    shadowOf(app().getPackageManager()).removePackage(GAME);
    app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + GAME)));
    // the leftover notice (the new-app report is switched off here)
    InstalledApps.settle(() -> notices().size() == 1);
  }

  @Test
  public void noticeConditions() throws Exception {
    install();
    // The install is recorded before consent; as the last check shows, only the notice waits for
    // it.
    packageTask(GAME, 0);
    shadowOf(app().getPackageManager()).removePackage(GAME);
    // no notice before the privacy consent
    packageTask(GAME, 1);
    assertTrue(notices().isEmpty());
    // nor when the user turned it off
    CleanerPref.INSTANCE.setAgreePrivacy(true);
    CleanerPref.INSTANCE.setCanShowUninstallClean(false);
    packageTask(GAME, 1);
    assertTrue(notices().isEmpty());
    // nor for a package the app never recorded
    CleanerPref.INSTANCE.setCanShowUninstallClean(true);
    packageTask("com.example.other", 1);
    assertTrue(notices().isEmpty());
    // The earlier removal runs that posted nothing left the record in place, so this run posts the
    // one notice.
    packageTask(GAME, 1);
    assertEquals(1, notices().size());

    // a start without the package name closes at once
    Intent bare = new Intent(app(), UninstallCleanActivity.class).putExtra("title", "Game");
    UninstallCleanActivity activity = Robolectric.buildActivity(UninstallCleanActivity.class, bare).setup().get();
    assertTrue(activity.isFinishing());
  }
}
