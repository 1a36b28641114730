/*
 * Checks that each of the three Quick Settings tile services is declared with the tile bind
 * permission and answers the tile action, and that a click on each starts exactly one screen with
 * the expected target and "from" extra. The shadow below replaces TileService's launch calls: the
 * Intent form throws when both device and target SDK are 34 or more, and the PendingIntent form
 * fires its intent. A tile that launched through the Intent form on such a configuration would
 * therefore fail here. click builds each service fresh and drives it in the order a host uses
 * (listen, then click), then drains the main looper before reading what was started.
 */
package com.velvonor.cleaner.biz.tile_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Looper;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.biz.battery.BatterySaverActivity;
import com.velvonor.cleaner.biz.boost.BoostActivity;
import com.velvonor.cleaner.biz.clean.CleanActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTileService;
import tiles.BaseTileService;

/** J23: each Quick Settings tile opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TilesTest.PlatformTileService.class)
public class TilesTest {

  /**
   * The host as the platform is: from Android 14 an app that targets it gets
   * UnsupportedOperationException from the Intent form; the PendingIntent form starts the screen.
   */
  @Implements(TileService.class)
  public static class PlatformTileService extends ShadowTileService {
    /**
     * Shadows the Intent overload; below the SDK 34 cut it defers to ShadowTileService, which
     * records the intent as a started activity.
     */
    @Implementation
    @Override
    protected void startActivityAndCollapse(Intent intent) {
      // Both conditions must hold: an app targeting below 34 on a newer device still gets the
      // Intent path, and so does any app on an older device.
      if (Build.VERSION.SDK_INT >= 34
          && RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion >= 34) {
        throw new UnsupportedOperationException("startActivityAndCollapse with an Intent");
      }
      super.startActivityAndCollapse(intent);
    }

    /**
     * minSdk = 34 limits this shadow to SDKs that have the PendingIntent overload.
     */
    @Implementation(minSdk = 34)
    protected void startActivityAndCollapse(PendingIntent pendingIntent) {
      try {
        // Sending the PendingIntent starts its wrapped activity, so it shows up in
        // getNextStartedActivity just as the Intent form does.
        pendingIntent.send();
      } catch (PendingIntent.CanceledException e) {
        // A cancelled PendingIntent fails the test outright rather than quietly starting nothing.
        throw new AssertionError(e);
      }
    }
  }

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    // foregroundActivities is static on CleanerApp, so without clearing, entries from earlier
    // tests in the same process would carry over.
    CleanerApp.foregroundActivities.clear();
  }

  private static Intent click(Class<? extends BaseTileService> tileClass) {
    BaseTileService tile = Robolectric.buildService(tileClass).create().get();
    // The tile must be listened to before getQsTile() is read, and it has to report inactive
    // before the click.
    tile.onStartListening();
    assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
    tile.onClick();
    // Work that onClick posts to the main thread runs only when the looper is idled.
    shadowOf(Looper.getMainLooper()).idle();
    Application app = RuntimeEnvironment.getApplication();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    // Exactly one start per click: a second queued intent fails here, and taking the first leaves
    // the queue empty for the next click.
    assertNull(shadowOf(app).getNextStartedActivity());
    return started;
  }

  @Test
  public void eachTileOpensItsScreen() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // the tiles are declared to the system with the QS-tile action and permission
    for (Class<?> c :
        new Class<?>[] {CleanTileService.class, BoostTileService.class, BatterySaverTileService.class}) {
      ServiceInfo info =
          app.getPackageManager().getServiceInfo(new android.content.ComponentName(app, c), 0);
      assertEquals("android.permission.BIND_QUICK_SETTINGS_TILE", info.permission);
    }
    Intent tileAction = new Intent(TileService.ACTION_QS_TILE).setPackage(app.getPackageName());
    // Restricting the query to this package means 3 is the exact number of the app's services
    // answering ACTION_QS_TILE, so an extra or a missing declaration fails.
    assertEquals(3, app.getPackageManager().queryIntentServices(tileAction, 0).size());

    Intent clean = click(CleanTileService.class);
    assertEquals(CleanActivity.class.getName(), clean.getComponent().getClassName());
    assertEquals("tile_clean", clean.getStringExtra("from"));
    // Only the clean tile's intent is checked for FLAG_ACTIVITY_NEW_TASK.
    assertTrue((clean.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

    Intent boost = click(BoostTileService.class);
    assertEquals(BoostActivity.class.getName(), boost.getComponent().getClassName());
    assertEquals("tile_boost", boost.getStringExtra("from"));

    Intent battery = click(BatterySaverTileService.class);
    assertEquals(BatterySaverActivity.class.getName(), battery.getComponent().getClassName());
    assertEquals("tile_battery", battery.getStringExtra("from"));
  }
}
