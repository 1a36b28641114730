/*
 * Tests the notification-hiding feature end to end under Robolectric: the app picker turns hiding
 * on and chooses packages, CleanerPref keeps those choices, and the NLService listener uses them
 * to cancel matching notifications and store them in the notification_history table. The tests act
 * as the system. They create the listener through a ServiceController and post notifications with
 * post(). They also replay each service intent the app starts, found with nextService(), into
 * startCommand, because Robolectric only records started services. The history screen and
 * NotificationHiddenTipService are then checked against the stored rows. Before each test,
 * freshInstall() empties the process-wide table, app list and listener shadow state, so one test's
 * notifications and rows cannot show up in another.
 */
package com.velvonor.cleaner.biz.notification_hide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.velvonor.cleaner.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.packages.AppListManager;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.base.SingleFragmentActivity;
import com.velvonor.cleaner.biz.notification_hide.tip.NotificationHiddenTipService;
import com.velvonor.cleaner.storage.CleanerPref;
import com.velvonor.cleaner.storage.database.CleanerDataBase;
import java.util.Arrays;
import notification.hide.edit.NotificationHidePkgEditFragment;
import notification.hidehistory.NotificationHideFragment;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationListenerService;

/** J17: choosing an app to hide, the listener hiding and storing its notifications, the history, the tip. */
@RunWith(RobolectricTestRunner.class)
public class NotificationHiderTest {
  /**
   * Package of the app the tests choose to hide; its label is "Chat" wherever installApp registers
   * it.
   */
  private static final String CHAT = "com.example.chat";

  /**
   * JUnit makes a new temporary directory for each test and deletes it afterwards; its root is
   * handed to TestSupport.freshInstall.
   */
  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    // an earlier test's picker, recreated here, would turn its switch back on and start the listener
    com.velvonor.cleaner.biz.boost.BoostTest.forgetEarlierTests();
    // the database and the app list are process-wide, like CleanerPref: start them empty
    CleanerDataBase.instance.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM notification_history");
    // The app list manager is shared across the process, so an earlier test's loaded list would
    // survive without this reset.
    AppListManager apps = com.bumptech.glide.d_2.q();
    // Both flags are cleared under the manager's own monitor, and the list under the list's
    // monitor, leaving the manager unloaded and unscheduled for this test's own scheduleLoad().
    synchronized (apps) {
      apps.isLoaded = false;
      apps.isLoadScheduled = false;
    }
    synchronized (apps.apps) {
      apps.apps.clear();
    }
    // Clears the shadow's shared active-notification state, so keys posted by an earlier test no
    // longer count as active.
    ShadowNotificationListenerService.reset();
  }

  private static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /**
   * Runs everything already queued on the main looper; clicks and lifecycle steps often post their
   * work instead of running it at once, so asserts follow an idle().
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }


  /**
   * Counts only rows whose deleted column is 0. Each call opens a fresh cursor, and
   * try-with-resources closes it, so polling through waitFor sees the latest writes.
   */
  private static int storedRows() {
    try (android.database.Cursor c = CleanerDataBase.instance.getOpenHelper().getReadableDatabase()
        .query("SELECT COUNT(*) FROM notification_history WHERE deleted = 0")) {
      c.moveToFirst();
      return c.getInt(0);
    }
  }

  /**
   * Registers an enabled package with the shadow PackageManager; nonLocalizedLabel is the text the
   * picker and history rows show, for example "Chat" for com.example.chat.
   */
  private static void installApp(String pkg, String label) {
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = pkg;
    info.applicationInfo.nonLocalizedLabel = label;
    info.applicationInfo.enabled = true;
    shadowOf(app().getPackageManager()).installPackage(info);
  }

  /**
   * Writes NLService's flattened component name into the secure setting where granted listeners
   * are recorded; the old value is overwritten, so only NLService is listed.
   */
  private static void grantListenerAccess() {
    Settings.Secure.putString(app().getContentResolver(), "enabled_notification_listeners",
        new ComponentName(app(), NLService.class).flattenToString());
  }

  /**
   * Every note uses channel "chat" and the same fixed time; title or text may be null, which one
   * test uses for a note with neither.
   */
  private static Notification note(String title, String text) {
    return new Notification.Builder(app(), "chat")
        .setSmallIcon(android.R.drawable.ic_dialog_info)
        .setContentTitle(title)
        .setContentText(text)
        .setWhen(1_700_000_000_000L)
        .build();
  }

  /** Posts a notification to the listener the way the system does; answers its key. */
  private static String post(NLService service, String pkg, int id, Notification n) {
    // addActiveNotification only adds to the shadow's list and does not call the listener, so the
    // callback is invoked by hand below.
    ShadowNotificationListenerService shadow = shadowOf(service);
    String key = shadow.addActiveNotification(pkg, id, n);
    // The StatusBarNotification is looked up by key so that the listener gets the same object
    // getActiveNotifications() returns, and a cancel by key removes it.
    for (StatusBarNotification sbn : service.getActiveNotifications()) {
      if (sbn.getKey().equals(key)) {
        service.onNotificationPosted(sbn);
      }
    }
    return key;
  }

  /**
   * True while the shadow still lists the key; the listener cancelling the notification removes
   * it, so false means it was hidden.
   */
  private static boolean isActive(NLService service, String key) {
    return Arrays.stream(service.getActiveNotifications()).anyMatch(s -> s.getKey().equals(key));
  }

  /**
   * Searches only attached child views, that is rows already laid out, not every adapter item.
   * Returns the first row whose textId view matches exactly, or null while rows are unbound, so
   * callers poll until it is non-null.
   */
  private static View rowWithText(RecyclerView list, int textId, String text) {
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView t = list.getChildAt(i).findViewById(textId);
      if (t != null && text.contentEquals(t.getText())) {
        return list.getChildAt(i);
      }
    }
    return null;
  }

  @Test
  public void chooseAppHideItsNotificationAndListItInHistory() throws Exception {
    installApp(CHAT, "Chat");
    grantListenerAccess();
    // Hiding is still off and CHAT is not chosen yet, so the notification posted below must stay
    // active.
    com.bumptech.glide.d_2.q().scheduleLoad(); // as the home screen does
    // the system binds the listener; the chat app already shows a notification
    ServiceController<NLService> controller = Robolectric.buildService(NLService.class).create();
    NLService service = controller.get();
    // Called by hand because create() only runs onCreate, not the binding callbacks.
    service.onListenerConnected();
    // The "open.chat" action marks this intent; the final assert checks that tapping the history
    // row replays exactly this PendingIntent.
    PendingIntent open = PendingIntent.getActivity(app(), 0, new Intent("open.chat"), PendingIntent.FLAG_IMMUTABLE);
    Notification n = note("Alice", "Lunch?");
    n.contentIntent = open;
    String key = post(service, CHAT, 1, n);
    assertTrue(isActive(service, key));

    // the drawer opens the history screen; with hiding off it sends the user to the app picker
    Intent history = com.bumptech.glide.d_2.r(app(), NotificationHideFragment.class, null);
    SingleFragmentActivity first = Robolectric.buildActivity(SingleFragmentActivity.class, history).setup().get();
    idle();
    assertTrue(first.isFinishing());
    // The redirect is a new activity start, and its extra names the picker fragment that
    // SingleFragmentActivity is to host.
    Intent pickerIntent = shadowOf(app()).getNextStartedActivity();
    assertEquals(NotificationHidePkgEditFragment.class.getName(), pickerIntent.getStringExtra("extra_fragment_class"));

    SingleFragmentActivity picker = Robolectric.buildActivity(SingleFragmentActivity.class, pickerIntent).setup().get();
    RecyclerView apps = picker.findViewById(R.id.recycler_view);
    // Rows appear only after the app list has loaded, so the test waits for the Chat row before
    // touching any switch.
    waitFor(() -> rowWithText(apps, R.id.name, "Chat") != null);
    // findViewById returns the first match in the tree; the asserts below show this is the master
    // hiding switch, not a row's switch with the same id.
    SwitchCompat hideSwitch = picker.findViewById(R.id.switch_widget);
    assertFalse(hideSwitch.isChecked());
    hideSwitch.performClick();
    idle();
    assertTrue(CleanerPref.INSTANCE.getNotificationHideEnabled());
    assertNull(nextService(NLService.class).getAction()); // switching on starts the listener
    ((SwitchCompat) rowWithText(apps, R.id.name, "Chat").findViewById(R.id.switch_widget)).performClick();
    idle();
    assertTrue(CleanerPref.INSTANCE.getNotificationHideList().contains(CHAT));

    // the choice goes to the listener: the chat app's notification goes away and is stored
    controller.withIntent(nextService(NLService.class)).startCommand(0, 1);
    assertFalse(isActive(service, key));
    // The row is stored after the cancel, so the test polls until the count reaches exactly 1.
    waitFor(() -> storedRows() == 1);
    Intent tip = nextService(NotificationHiddenTipService.class);
    assertEquals("action_notification_hidden_tip", tip.getAction());

    // the tip service posts its ongoing tip
    ServiceController<NotificationHiddenTipService> tipService =
        Robolectric.buildService(NotificationHiddenTipService.class, tip).create().startCommand(0, 1);
    // The tip counts as posted once startForeground has run, which the shadow records as the last
    // foreground notification; the asserted id is the one the tip uses.
    waitFor(() -> shadowOf(tipService.get()).getLastForegroundNotification() != null);
    assertEquals(20210729, shadowOf(tipService.get()).getLastForegroundNotificationId());

    // the history screen lists it; a tap replays the notification's own intent
    SingleFragmentActivity list = Robolectric.buildActivity(SingleFragmentActivity.class, history).setup().get();
    RecyclerView rows = list.findViewById(R.id.recycler_view);
    waitFor(() -> rowWithText(rows, R.id.title, "Alice") != null);
    View row = rowWithText(rows, R.id.title, "Alice");
    assertEquals("Lunch?", ((TextView) row.findViewById(R.id.content)).getText().toString());
    assertEquals("Chat", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
    row.performClick();
    // The row's click does not open the app itself; it starts NLService with action_clicked and
    // the stored notification key.
    Intent click = nextService(NLService.class);
    assertEquals("action_clicked", click.getAction());
    assertEquals(key, click.getStringExtra("extra_notification_key"));
    // Replaying the click into the listener sends the notification's kept contentIntent, whose
    // activity start the shadow records.
    controller.withIntent(click).startCommand(0, 2);
    assertEquals("open.chat", shadowOf(app()).getNextStartedActivity().getAction());
  }

  /** The next started service of the given class, skipping the others (the keep-alive core service). */
  private static Intent nextService(Class<?> cls) {
    // Each call consumes entries from the shadow's queue of started services, oldest first, and
    // drops the ones that do not match; a later call never sees them. Intents without a component
    // are skipped, and the result is null when the queue runs out.
    Intent next;
    while ((next = shadowOf(app()).getNextStartedService()) != null) {
      if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
        return next;
      }
    }
    return null;
  }

  @Test
  public void listenerHidesOnlyFinishedNotificationsOfChosenApps() throws Exception {
    installApp(CHAT, "Chat");
    // The app's own package is also chosen, so the test can show that its notifications are kept
    // even when listed.
    CleanerPref.INSTANCE.setNotificationHideList(Arrays.asList(CHAT, app().getPackageName()));
    CleanerPref.INSTANCE.setNotificationHideEnabled(false);
    ServiceController<NLService> controller = Robolectric.buildService(NLService.class).create();
    NLService service = controller.get();
    service.onListenerConnected();

    // hiding off: the chat notification stays
    String whileOff = post(service, CHAT, 1, note("Bob", "hi"));
    assertTrue(isActive(service, whileOff));

    CleanerPref.INSTANCE.setNotificationHideEnabled(true);
    Notification ongoing = note("Call", "in progress");
    ongoing.flags |= Notification.FLAG_ONGOING_EVENT;
    // Each entry misses exactly one condition for hiding, and each must stay active although
    // hiding is on.
    String[] kept = {
      post(service, CHAT, 2, ongoing), // ongoing
      post(service, CHAT, 3, note(null, null)), // neither title nor text
      post(service, "com.example.other", 4, note("News", "today")), // not chosen
      post(service, app().getPackageName(), 5, note("Own", "tip")), // the app's own
    };
    for (String key : kept) {
      assertTrue(key, isActive(service, key));
    }
    // Nothing was hidden, so no tip service start was recorded.
    assertNull(nextService(NotificationHiddenTipService.class));

    // "hide by package" re-applies the rules to the chat app's active notifications
    Intent byPackage = new Intent(app(), NLService.class).setAction("action_hide_by_package").putExtra("extra_pkg_name", CHAT);
    // Re-running the rules over active notifications hides the one posted while off, because the
    // current setting, not the setting at post time, decides.
    controller.withIntent(byPackage).startCommand(0, 1);
    assertFalse(isActive(service, whileOff));
    assertTrue(isActive(service, kept[0]));
    assertTrue(isActive(service, kept[1]));
    assertTrue(isActive(service, kept[2]));
    // Only the note posted while hiding was off is stored; the kept ones add no row.
    waitFor(() -> storedRows() == 1);
    assertNotNull(nextService(NotificationHiddenTipService.class));

    // a click on a hidden notification without a kept intent opens the app that posted it
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(CHAT);
    android.content.pm.ResolveInfo ri = new android.content.pm.ResolveInfo();
    ri.activityInfo = new android.content.pm.ActivityInfo();
    ri.activityInfo.packageName = CHAT;
    ri.activityInfo.name = CHAT + ".Main";
    shadowOf(app().getPackageManager()).addResolveInfoForIntent(launcher, ri);
    // whileOff was built by note(), which sets no contentIntent, so the click has no kept intent
    // and falls back to the launcher activity registered above.
    Intent click = new Intent(app(), NLService.class).setAction("action_clicked")
        .putExtra("extra_notification_key", whileOff).putExtra("extra_pkg_name", CHAT);
    controller.withIntent(click).startCommand(0, 2);
    Intent opened = shadowOf(app()).getNextStartedActivity();
    assertEquals(CHAT + ".Main", opened.getComponent().getClassName());
  }

  @Test
  public void switchNeedsAccessAndHistoryClearsAndTipEnds() throws Exception {
    // switching on without notification access asks for it and keeps hiding off (androidx keeps the
    // last non-null setting it read, as a phone always has one: say "none" explicitly)
    Settings.Secure.putString(app().getContentResolver(), "enabled_notification_listeners", "");
    SingleFragmentActivity picker = Robolectric.buildActivity(SingleFragmentActivity.class,
        com.bumptech.glide.d_2.r(app(), NotificationHidePkgEditFragment.class, null)).setup().get();
    idle();
    picker.findViewById(R.id.switch_widget).performClick();
    idle();
    androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The dialog's positive button starts the system's notification-listener settings page.
    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    Intent settings = shadowOf(app()).getNextStartedActivity();
    assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", settings.getAction());
    assertFalse(CleanerPref.INSTANCE.getNotificationHideEnabled());
    // access granted there: back in the picker, hiding is on
    grantListenerAccess();
    // Access is granted first, then the settings result is delivered to the picker, which checks
    // access again and turns hiding on.
    shadowOf(picker).receiveResult(settings, android.app.Activity.RESULT_OK, null);
    idle();
    assertTrue(CleanerPref.INSTANCE.getNotificationHideEnabled());

    // the tip service with an empty history shows no tip and stops
    Intent tipIntent = new Intent(app(), NotificationHiddenTipService.class).setAction("action_notification_hidden_tip");
    ServiceController<NotificationHiddenTipService> empty =
        Robolectric.buildService(NotificationHiddenTipService.class, tipIntent).create().startCommand(0, 1);
    // An empty history gives no foreground tip; the service only stops itself.
    waitFor(() -> shadowOf(empty.get()).isStoppedBySelf());
    assertNull(shadowOf(empty.get()).getLastForegroundNotification());

    // a listener that died: the tip service posts a notice that opens the re-activate dialog
    Intent died = new Intent(app(), NotificationHiddenTipService.class).setAction("action_nlservice_died_tip");
    Robolectric.buildService(NotificationHiddenTipService.class, died).create().startCommand(0, 1);
    // The notice is fetched from the service's notification manager by the id it is posted under;
    // its contentIntent must target the re-activate dialog activity.
    Notification notice = shadowOf(NotificationHiddenTipService.Companion.getNotificationManager()).getNotification(20210730);
    assertEquals("com.velvonor.cleaner.biz.notification_hide.alive.NLServiceReActiveDialogActivity",
        shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());

    // with a stored history, "clear" empties the list and the store and ends the tip
    CleanerPref.INSTANCE.setNotificationHideEnabled(true);
    CleanerPref.INSTANCE.setNotificationHideList(Arrays.asList(CHAT));
    // Both notes come from the chosen package with hiding on, so each is hidden and stored, giving
    // two rows.
    NLService service = Robolectric.buildService(NLService.class).create().get();
    post(service, CHAT, 1, note("One", "1"));
    post(service, CHAT, 2, note("Two", "2"));
    waitFor(() -> storedRows() == 2);
    SingleFragmentActivity list = Robolectric.buildActivity(SingleFragmentActivity.class,
        com.bumptech.glide.d_2.r(app(), NotificationHideFragment.class, null)).setup().get();
    RecyclerView rows = list.findViewById(R.id.recycler_view);
    waitFor(() -> rowWithText(rows, R.id.title, "One") != null && rowWithText(rows, R.id.title, "Two") != null);
    // Drops the service starts recorded so far, so the queues left afterwards hold only what the
    // clear button does.
    shadowOf(app()).clearStartedServices();
    // Clearing must hide the list, show the empty hint, empty the adapter, mark the stored rows
    // deleted and stop the tip service.
    list.findViewById(R.id.btn_confirm).performClick();
    idle();
    assertEquals(View.GONE, list.findViewById(R.id.swipe_refresh).getVisibility());
    assertEquals(View.VISIBLE, list.findViewById(R.id.empty_hint).getVisibility());
    assertEquals(0, rows.getAdapter().getItemCount());
    waitFor(() -> storedRows() == 0);
    assertEquals(NotificationHiddenTipService.class.getName(),
        shadowOf(app()).getNextStoppedService().getComponent().getClassName());
  }

  @Test
  public void userAppsHeaderStaysOnTopAndItsSwitchHidesWhatTheAppsShow() throws Exception {
    // Twelve apps, A to L, make the list long enough to scroll the section's own row out of view.
    for (char c = 'A'; c <= 'L'; c++) {
      installApp("com.example.app" + c, "App " + c);
    }
    grantListenerAccess();
    CleanerPref.INSTANCE.setNotificationHideEnabled(true);
    com.bumptech.glide.d_2.q().scheduleLoad();
    ServiceController<NLService> controller = Robolectric.buildService(NLService.class).create();
    NLService service = controller.get();
    service.onListenerConnected();
    // Posted before any choice is made; the header switch later has to hide all three, and the
    // stored count must reach 3.
    String[] shown = {
      post(service, "com.example.appA", 1, note("A", "a")),
      post(service, "com.example.appF", 2, note("F", "f")),
      post(service, "com.example.appL", 3, note("L", "l")),
    };

    SingleFragmentActivity picker = Robolectric.buildActivity(SingleFragmentActivity.class,
        com.bumptech.glide.d_2.r(app(), NotificationHidePkgEditFragment.class, null)).setup().visible().get();
    RecyclerView apps = picker.findViewById(R.id.recycler_view);
    waitFor(() -> rowWithText(apps, R.id.name, "App A") != null);
    // scrolled past the section's own row, the list still draws its header on top
    apps.scrollBy(0, 500);
    idle();
    assertNull(rowWithText(apps, R.id.name, "User apps"));
    // The decoration fills its pinned header only while drawing, so the list is drawn into a
    // throwaway 480×800 bitmap before header is read.
    apps.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888)));
    // The sticky-header decoration is the first one added to the list.
    ui.widget.StickyHeaderDecoration pinned = (ui.widget.StickyHeaderDecoration) apps.getItemDecorationAt(0);
    assertEquals("User apps", ((TextView) pinned.header.itemView.findViewById(R.id.name)).getText().toString());
    NotificationHidePkgEditFragment fragment = (NotificationHidePkgEditFragment)
        picker.getSupportFragmentManager().getFragments().get(0);
    assertEquals(View.VISIBLE, fragment.stickyHeader.getVisibility());

    // the header's switch chooses every user app; what they already show goes to the history
    shadowOf(app()).clearStartedServices();
    fragment.stickyHeaderSwitch.performClick();
    idle();
    Intent next;
    // Replays every NLService start the switch caused, in order, until none is left, so the
    // listener applies each new choice.
    while ((next = nextService(NLService.class)) != null) {
      controller.withIntent(next).startCommand(0, 1);
    }
    for (String key : shown) {
      assertFalse(key, isActive(service, key));
    }
    waitFor(() -> storedRows() == 3);

    // the section's own row at the list's top does the same: off, a new notification stays; on, it goes
    apps.scrollBy(0, -500);
    idle();
    SwitchCompat sectionSwitch = rowWithText(apps, R.id.name, "User apps").findViewById(R.id.switch_widget);
    // Turning the section off unchooses the user apps, so a note from App B posted now must stay.
    sectionSwitch.performClick();
    idle();
    String later = post(service, "com.example.appB", 4, note("B", "b"));
    assertTrue(isActive(service, later));
    // Back on, the replayed start intents make the listener hide the note App B has already shown.
    sectionSwitch.performClick();
    idle();
    while ((next = nextService(NLService.class)) != null) {
      controller.withIntent(next).startCommand(0, 1);
    }
    assertFalse(isActive(service, later));

    // reopened with every user app chosen, the section's switches are on; one app off turns the pinned one off
    SingleFragmentActivity reopened = Robolectric.buildActivity(SingleFragmentActivity.class,
        com.bumptech.glide.d_2.r(app(), NotificationHidePkgEditFragment.class, null)).setup().visible().get();
    RecyclerView list = reopened.findViewById(R.id.recycler_view);
    waitFor(() -> rowWithText(list, R.id.name, "App A") != null);
    NotificationHidePkgEditFragment again = (NotificationHidePkgEditFragment)
        reopened.getSupportFragmentManager().getFragments().get(0);
    assertTrue(((SwitchCompat) rowWithText(list, R.id.name, "User apps").findViewById(R.id.switch_widget)).isChecked());
    assertTrue(again.stickyHeaderSwitch.isChecked());
    ((SwitchCompat) rowWithText(list, R.id.name, "App A").findViewById(R.id.switch_widget)).performClick();
    idle();
    assertFalse(again.stickyHeaderSwitch.isChecked());
  }
}
