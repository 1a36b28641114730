/*
 * Checks the keep-alive chain and CoreService's recommendation notices. A boot broadcast and a
 * periodic WorkManager worker each start CoreService, but only after privacy consent.
 * CoreService's onStartCommand posts a disk-clean notice or a boost notice depending on consent,
 * time since install, time since each notice was last shown, and memory use. The tests set these
 * inputs directly: CleanerPref keys written as timestamps some hours back, a memory figure on the
 * shadow ActivityManager, and a WorkManager that runs on the calling thread and is dropped after
 * each test. Started services are read from the shadow application's queue.
 */
package com.velvonor.cleaner.alive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import app.startup2.StartupTask;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.biz.boost.BoostActivity;
import com.velvonor.cleaner.biz.jaltaria.JaltaRiaActivity;
import com.velvonor.cleaner.storage.CleanerPref;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

/** J22: keep-alive (receiver, periodic worker, core service) and the core service's recommendations. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {
  /**
   * Notification ids that CoreService posts its notices under; the tests look them up with a null
   * tag.
   */
  private static final int DISK_NOTICE = 211007;
  private static final int BOOST_NOTICE = 2110081427;

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  @Before
  public void freshInstall() throws Exception {
    // Starts from an empty preference store, then clears the service queue so the tests see only
    // services started during the test.
    TestSupport.freshInstall(sdcard.getRoot());
    shadowOf(app()).clearStartedServices();
  }

  @After
  public void dropWorkManager() {
    // Removes the WorkManager that the first test installs, so WorkManager.getInstance in a later
    // test does not return it.
    WorkManagerImpl.setDelegate(null);
  }

  private static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /**
   * Each call removes the oldest started-service intent; it returns null once none are left.
   */
  private static Intent nextService() {
    return shadowOf(app()).getNextStartedService();
  }

  /**
   * Consumes one queued service start, so a later check sees only newer starts.
   */
  private static void assertCoreServiceStarted() {
    Intent started = nextService();
    assertNotNull(started);
    assertEquals(CoreService.class.getName(), started.getComponent().getClassName());
  }

  @Test
  public void bootAndWorkerRestartCoreServiceOnlyAfterConsent() throws Exception {
    // the boot broadcast reaches the declared receiver; without consent nothing starts
    app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    // Delivery runs on the main looper, so nothing is started before the idle.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(nextService());
    CleanerPref.INSTANCE.setAgreePrivacy(true);
    // The same broadcast now starts the service, which shows that consent is read each time the
    // broadcast arrives.
    app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    shadowOf(Looper.getMainLooper()).idle();
    assertCoreServiceStarted();

    // the start-up task schedules the periodic worker once, under its unique name
    // (WorkManager on this thread, with an in-memory database, as its own test helper sets it up)
    Configuration config = new Configuration.Builder()
        .setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
    // Running both executors inline makes enqueueing synchronous, so the future returned below is
    // already complete when get() is called.
    WorkManagerImpl.setDelegate(new WorkManagerImpl(app(), config,
        new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
    new StartupTask(app(), 0).run();
    new StartupTask(app(), 0).run();
    // Two StartupTask runs still leave exactly one WorkInfo under this unique name, and it is
    // waiting to run.
    List<WorkInfo> work = WorkManager.getInstance(app()).getWorkInfosForUniqueWork("AliveWorker").get();
    assertEquals(1, work.size());
    assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

    // each run of the worker restarts the core service and succeeds
    shadowOf(app()).clearStartedServices();
    // Uses the id of the work that was scheduled, as WorkManager would when it runs it.
    ListenableWorker.Result result = runWorker(config, work.get(0).getId());
    assertTrue(result instanceof ListenableWorker.Result.Success);
    assertCoreServiceStarted();
  }

  /** One run of the worker as WorkManager makes it: by class name, through the worker factory. */
  private static ListenableWorker.Result runWorker(Configuration config, UUID id) {
    // Empty input data, no tags, zero attempt and generation counts, the configuration's executors
    // and worker factory, and no progress or foreground updater.
    WorkerParameters params = new WorkerParameters(id, Data.EMPTY, Collections.emptyList(),
        new WorkerParameters.RuntimeExtras(), 0, 0, config.getExecutor(),
        new WorkManagerTaskExecutor(config.getTaskExecutor()), config.getWorkerFactory(), null, null);
    // Resolves the worker from its class name alone; the type check fails if that name does not
    // produce an AliveWorker.
    ListenableWorker worker = config.getWorkerFactory()
        .createWorkerWithDefaultFallback(app(), AliveWorker.class.getName(), params);
    assertTrue(worker instanceof AliveWorker);
    // doWork runs on this thread and returns its result directly.
    return ((AliveWorker) worker).doWork();
  }

  private static ShadowNotificationManager notifications() {
    return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
  }

  /**
   * The figure is set on the shadow ActivityManager. For example, 80 gives availMem =
   * 4,000,000,000 × 20 / 100 = 800,000,000, which is 80 % used. Multiplying before dividing keeps
   * the long arithmetic exact; 8 × 10^10 fits easily.
   */
  private static void usedMemory(int percent) {
    ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
    info.totalMem = 4_000_000_000L;
    info.availMem = info.totalMem * (100 - percent) / 100;
    shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
  }

  /**
   * Writes the current time minus the given hours under a CleanerPref key; commit() makes the
   * value readable at once. For example, 3 puts first launch three hours back.
   */
  private static void hoursAgo(String key, long hours) {
    CleanerPref.INSTANCE.getPref().edit()
        .putLong(key, System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours)).commit();
  }

  @Test
  public void coreServiceRecommendsDiskCleanThenBoost() {
    CleanerPref.INSTANCE.setAgreePrivacy(true);
    hoursAgo("app_first_launch_time", 3);
    usedMemory(80);
    // The service is created once, and onStartCommand is then called directly with rising start
    // ids, so all steps share one instance and one preference store.
    ServiceController<CoreService> c = Robolectric.buildService(CoreService.class).create();

    // first start: the disk-clean notice, and no boost notice right after it
    assertEquals(android.app.Service.START_STICKY, c.get().onStartCommand(new Intent(), 0, 1));
    Notification disk = notifications().getNotification(null, DISK_NOTICE);
    assertNotNull(disk);
    assertEquals(app().getString(R.string.disk_fragmentation),
        disk.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals(JaltaRiaActivity.class.getName(),
        shadowOf(disk.contentIntent).getSavedIntents()[0].getComponent().getClassName());
    // The recorded time is what holds back later disk notices.
    assertTrue(CleanerPref.INSTANCE.getLastNotifyJaltaRiaTime() > 0L);
    assertNull(notifications().getNotification(null, BOOST_NOTICE));

    // half an hour later: no second disk notice (18 h), but the boost notice with the used share
    hoursAgo("last_notify_disk_clean_time", 1);
    // With the last disk notice set one hour back, this call skips it; the first call showed that
    // a disk notice and a boost notice do not go out on the same start.
    c.get().onStartCommand(new Intent(), 0, 2);
    Notification boost = notifications().getNotification(null, BOOST_NOTICE);
    assertNotNull(boost);
    assertEquals(app().getString(R.string.mem_opt),
        boost.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    // 80 % is the share used that usedMemory(80) set.
    assertTrue(boost.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("80%"));
    assertEquals(BoostActivity.class.getName(),
        shadowOf(boost.contentIntent).getSavedIntents()[0].getComponent().getClassName());

    // the boost notice waits 4 h before the next one
    ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    // Cancelling first means a null lookup reflects only this call; the boost time recorded one
    // call earlier is still recent.
    c.get().onStartCommand(new Intent(), 0, 3);
    assertNull(notifications().getNotification(null, BOOST_NOTICE));
    assertNull(notifications().getNotification(null, DISK_NOTICE));

    // after 4 h, memory below 70 % gives no boost notice
    hoursAgo("lastBoostNotificationTime", 5);
    // 50 % used is below the 70 % the boost notice needs, although its 4 h wait is over.
    usedMemory(50);
    c.get().onStartCommand(new Intent(), 0, 4);
    assertNull(notifications().getNotification(null, BOOST_NOTICE));

    // the service asks for its own restart when it is destroyed
    shadowOf(app()).clearStartedServices();
    // Started services were cleared just before this, so the check sees only the start asked for
    // on destroy.
    c.destroy();
    assertCoreServiceStarted();
  }

  @Test
  public void noRecommendationsBeforeConsentOrTooSoonAfterInstall() {
    hoursAgo("app_first_launch_time", 3);
    usedMemory(90);
    ServiceController<CoreService> c = Robolectric.buildService(CoreService.class).create();
    // Without consent nothing is posted, even at 90 % memory use and three hours after install.
    c.get().onStartCommand(new Intent(), 0, 1);
    assertTrue(notifications().getAllNotifications().isEmpty());

    // consent given, but installed 10 minutes ago
    CleanerPref.INSTANCE.setAgreePrivacy(true);
    // With consent given, the short time since first launch is the only thing left that blocks
    // both notices.
    CleanerPref.INSTANCE.getPref().edit()
        .putLong("app_first_launch_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(10)).commit();
    c.get().onStartCommand(new Intent(), 0, 2);
    assertNull(notifications().getNotification(null, DISK_NOTICE));
    assertNull(notifications().getNotification(null, BOOST_NOTICE));
  }
}
