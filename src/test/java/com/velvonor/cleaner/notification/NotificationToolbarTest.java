/*
 * Checks the ongoing notification toolbar kept by NotificationService. Setting a primary colour in
 * CleanerPref leads, once the main looper idles, to a start of NotificationService. Running that
 * start puts up a foreground notification with a fixed id on the low-importance
 * "notification_service" channel, and tapping it opens SplashActivity. The "start_core" action
 * also starts CoreService, and turning the toolbar setting off stops theme changes from restarting
 * it. Privacy consent starts CoreService, then NotificationService, and both foreground services
 * declare the special-use type. Started services are read in order from the shadow application's
 * queue, which setUp empties.
 */
package com.velvonor.cleaner.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Looper;
import androidx.startup.InitializationProvider;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.alive.CoreService;
import com.velvonor.cleaner.biz.notification_hide.tip.NotificationHiddenTipService;
import com.velvonor.cleaner.biz.splash.SplashActivity;
import com.velvonor.cleaner.storage.CleanerPref;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** J21: the persistent notification toolbar that NotificationService keeps in the foreground. */
@RunWith(RobolectricTestRunner.class)
public class NotificationToolbarTest {

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    // Starts queued during setup are dropped, so the first getNextStartedService sees only what
    // the test caused.
    shadowOf(app()).clearStartedServices();
  }

  private static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** A theme change rebuilds the toolbar: it (re)starts NotificationService. */
  private static Intent changeThemeColour(int colour) {
    CleanerPref.INSTANCE.setColorPrimary(colour);
    shadowOf(Looper.getMainLooper()).idle();
    // Returns null when the colour change started no service.
    return shadowOf(app()).getNextStartedService();
  }

  @Test
  public void themeChangePostsOngoingToolbar() {
    Intent start = changeThemeColour(Color.RED);
    assertNotNull(start);
    assertEquals(NotificationService.class.getName(), start.getComponent().getClassName());

    ServiceController<NotificationService> c =
        Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1);
    shadowOf(Looper.getMainLooper()).idle();
    NotificationService service = c.get();
    Notification toolbar = shadowOf(service).getLastForegroundNotification();
    assertNotNull(toolbar);
    // The foreground notification id is pinned to this exact value.
    assertEquals(20200215, shadowOf(service).getLastForegroundNotificationId());
    assertTrue((toolbar.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    assertEquals("notification_service", toolbar.getChannelId());
    assertNotNull(toolbar.contentView);
    NotificationManager manager =
        (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    NotificationChannel channel = manager.getNotificationChannel("notification_service");
    assertNotNull(channel);
    assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
    Intent tap = shadowOf(toolbar.contentIntent).getSavedIntent();
    assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    assertEquals("from_noti", tap.getStringExtra("from"));
    // a plain refresh does not start the core service
    assertNull(shadowOf(app()).getNextStartedService());

    // destroying the service takes the toolbar away
    c.destroy();
    // The service's destroy path must stop the foreground state, not just end the service.
    assertTrue(shadowOf(service).isForegroundStopped());
  }

  @Test
  public void startCoreActionAndToolbarSwitch() {
    // "start_core" also starts the keep-alive core service
    Robolectric.buildService(NotificationService.class, new Intent("start_core"))
        .create().startCommand(0, 1);
    Intent core = shadowOf(app()).getNextStartedService();
    assertNotNull(core);
    assertEquals(CoreService.class.getName(), core.getComponent().getClassName());

    // with the toolbar switched off in the settings, a theme change does not bring it back
    CleanerPref.INSTANCE.setCanShowNotification(false);
    // Turning the setting off may itself start services, so the looper is idled and the queue
    // cleared; only the colour change's effect is then measured.
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(app()).clearStartedServices();
    assertNull(changeThemeColour(Color.BLUE));
  }

  @Test
  public void consentStartsToolbarAsAForegroundServiceOfDeclaredType() throws Exception {
    // as on a phone, the startup provider sets WorkManager up for the keep-alive worker
    Robolectric.buildContentProvider(InitializationProvider.class).create(app().getPackageName() + ".androidx-startup");
    CleanerPref.INSTANCE.setAgreePrivacy(true);
    ((CleanerApp) app()).initOnPrivacyAgreed();
    // Each getNextStartedService call takes one start, so these two assertions also fix the order:
    // CoreService first, then NotificationService.
    assertEquals(CoreService.class.getName(),
        shadowOf(app()).getNextStartedService().getComponent().getClassName());
    assertEquals(NotificationService.class.getName(),
        shadowOf(app()).getNextStartedService().getComponent().getClassName());

    // Android 14 takes a foreground service only of a type its manifest entry declares
    PackageManager pm = app().getPackageManager();
    for (Class<?> service : new Class<?>[] {NotificationService.class, NotificationHiddenTipService.class}) {
      // Both foreground services must declare the special-use type in the manifest.
      assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE,
          pm.getServiceInfo(new ComponentName(app(), service), 0).getForegroundServiceType());
    }
    // The special-use foreground permission must also be requested, or a start with that type
    // would be refused.
    assertTrue(Arrays.asList(pm.getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS)
        .requestedPermissions).contains("android.permission.FOREGROUND_SERVICE_SPECIAL_USE"));
  }
}
