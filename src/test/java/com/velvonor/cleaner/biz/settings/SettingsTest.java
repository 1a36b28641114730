/*
 * Tests SettingsActivity under Robolectric by clicking its preferences. It checks that a
 * night-mode choice is stored in CleanerPref and applied through AppCompat, that launcher
 * shortcuts are pinned through a shadow ShortcutManager, and that entries start their screens. It
 * also covers the update check, the Pro gate on the theme colour and the start and stop of the
 * toolbar service. Setup makes the preference screen and CleanerPref share one SharedPreferences
 * object and clears AppCompat's record of live activities. Teardown destroys the activity and sets
 * the default night mode back to MODE_NIGHT_NO, so later tests start with it.
 */
package com.velvonor.cleaner.biz.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.biz.boost.BoostActivity;
import com.velvonor.cleaner.biz.settings.fragment.MainSettingsFragment;
import com.velvonor.cleaner.biz.white_list.WhiteListEditActivity;
import com.velvonor.cleaner.notification.NotificationService;
import com.velvonor.cleaner.pro.ProActivity;
import com.velvonor.cleaner.storage.CleanerPref;
import com.velvonor.cleaner.widgets.WidgetsActivity;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** J24: the settings screen: a choice is stored and applied; launcher shortcuts; the Pro gate. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  /**
   * Set by open() and torn down in leave(), so every test must call open(); otherwise leave()
   * dereferences null.
   */
  private ActivityController<SettingsActivity> controller;

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    CleanerApp.foregroundActivities.clear();
    oneStore();
    // AppCompat keeps every live activity of the process to apply a night-mode change to; only
    // this test's activities belong to this app.
    Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
    delegates.setAccessible(true);
    ((Collection<?>) delegates.get(null)).clear();
    // Pinning is supported by default; the refused-pin test turns it off for itself.
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class))
        .setIsRequestPinShortcutSupported(true);
  }

  /**
   * On a phone the preference screen and CleanerPref share the one store of the app's process;
   * here CleanerPref keeps the store of the first test of the JVM while Robolectric gives each
   * test's application a new one: hand the application CleanerPref's.
   */
  private static void oneStore() {
    Application app = RuntimeEnvironment.getApplication();
    String name = "com.velvonor.cleaner_pref";
    SharedPreferences store = CleanerPref.INSTANCE.getPref();
    Context base = app.getBaseContext();
    // ContextImpl caches SharedPreferences by file, and the file is derived from the store's name.
    File file = base.getSharedPreferencesPath(name);
    Map<File, Object> cache = ReflectionHelpers.callInstanceMethod(base, "getSharedPreferencesCacheLocked");
    // Putting CleanerPref's object under this file makes every later getSharedPreferences call
    // with this name return it; the assertSame below proves the swap worked.
    cache.put(file, store);
    assertSame(store, app.getSharedPreferences(name, Context.MODE_PRIVATE));
  }

  @After
  public void leave() {
    // Goes through pause, stop and destroy in lifecycle order, so the activity is fully ended
    // before the next test.
    controller.pause().stop().destroy();
    // The default night mode is process-wide and the first test sets it to dark, so it is put back
    // here.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
  }

  private MainSettingsFragment open() {
    Application app = RuntimeEnvironment.getApplication();
    controller =
        Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class))
            .setup();
    // Idling lets the fragment transaction finish, so the container holds the settings fragment
    // when it is looked up.
    shadowOf(Looper.getMainLooper()).idle();
    return (MainSettingsFragment)
        controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
  }

  private static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  private static List<ShortcutInfo> pinned() {
    return RuntimeEnvironment.getApplication()
        .getSystemService(ShortcutManager.class)
        .getPinnedShortcuts();
  }

  @Test
  public void choiceIsStoredAndAppliedAndShortcutIsPinned() {
    MainSettingsFragment settings = open();
    assertEquals(controller.get().getString(R.string.settings), controller.get().getTitle());

    // night mode: pick "always dark" in the list dialog
    ListPreference night = settings.findPreference(R.string.pref_key_night_mode);
    night.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // This is the tag under which androidx.preference shows a preference's dialog fragment.
    DialogFragment dialog =
        (DialogFragment)
            settings
                .getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
    ListView choices = ((AlertDialog) dialog.getDialog()).getListView();
    // Looks up the list position whose stored value is String.valueOf(MODE_NIGHT_YES), then clicks
    // that position with the same number as the id.
    int dark = night.findIndexOfValue(String.valueOf(AppCompatDelegate.MODE_NIGHT_YES));
    choices.performItemClick(null, dark, dark);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, CleanerPref.INSTANCE.getNightMode());
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

    // one-tap boost: a pinned launcher shortcut that opens the boost screen
    settings = (MainSettingsFragment)
        controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
    settings.findPreference("create_boost_shortcut").performClick();
    List<ShortcutInfo> shortcuts = pinned();
    // Exactly one shortcut is pinned, as setup cleared nothing else into the shadow's list and
    // this is the first pin.
    assertEquals(1, shortcuts.size());
    ShortcutInfo boost = shortcuts.get(0);
    assertEquals(controller.get().getString(R.string.one_tap_boost), boost.getShortLabel().toString());
    assertEquals(BoostActivity.class.getName(), boost.getIntent().getComponent().getClassName());

    // the tool entries open their screens
    settings.findPreference("widget_center").performClick();
    assertEquals(WidgetsActivity.class.getName(), nextStarted().getComponent().getClassName());
    settings.findPreference("pref_white_list").performClick();
    assertEquals(WhiteListEditActivity.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test
  public void refusedPinUpdateCheckAndUnpaidThemeColor() {
    Application app = RuntimeEnvironment.getApplication();
    MainSettingsFragment settings = open();

    // a launcher that cannot pin: "failed", nothing pinned
    shadowOf(app.getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(false);
    settings.findPreference("create_clean_shortcut").performClick();
    assertEquals(app.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
    assertTrue(pinned().isEmpty());

    // check update shows the version and answers that there is none
    Preference update = settings.findPreference("check_update");
    // The summary must show the version and code exactly in this form.
    assertEquals("v1.5.2.2 (65)", update.getSummary().toString());
    update.performClick();
    assertEquals(app.getString(R.string.no_available_update), ShadowToast.getTextOfLatestToast());

    // theme colour, unpaid: OK sends to the Pro page and keeps the colour
    int before = CleanerPref.INSTANCE.getColorPrimary();
    settings.findPreference(R.string.pref_key_theme_color_primary).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    DialogFragment picker =
        (DialogFragment)
            controller.get().getSupportFragmentManager()
                .findFragmentByTag("color_" + app.getString(R.string.pref_key_theme_color_primary));
    assertNotNull(picker);
    AlertDialog colors = (AlertDialog) picker.getDialog();
    colors.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent pro = nextStarted();
    assertEquals(ProActivity.class.getName(), pro.getComponent().getClassName());
    assertEquals("themeColor", pro.getStringExtra("source"));
    assertEquals(before, CleanerPref.INSTANCE.getColorPrimary());
    // OK only sent the user to the Pro page: the dialog stays open and the settings activity keeps
    // running.
    assertTrue(colors.isShowing());
    assertFalse(controller.get().isFinishing());
  }

  @Test
  public void toolbarSwitchStopsAndRestartsTheToolbar() {
    Application app = RuntimeEnvironment.getApplication();
    Preference toolbar = open().findPreference(R.string.pref_key_can_show_notification);
    // Clears the recorded starts, so getNextStartedService below returns the restart caused by the
    // second click.
    shadowOf(app).clearStartedServices();
    // The first click turns the toolbar off and stops NotificationService; the second turns it on
    // and starts it again.
    toolbar.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(CleanerPref.INSTANCE.getCanShowNotification());
    assertEquals(NotificationService.class.getName(),
        shadowOf(app).getNextStoppedService().getComponent().getClassName());
    toolbar.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(NotificationService.class.getName(),
        shadowOf(app).getNextStartedService().getComponent().getClassName());
  }
}
