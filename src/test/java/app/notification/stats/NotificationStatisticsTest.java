package app.notification.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.velvonor.cleaner.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.notification.chart.HistoryViewModel;
import app.notification.chart.StatisticsViewModel;
import app.statistics.FilterArgument;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.base.SingleFragmentActivity;
import com.velvonor.cleaner.storage.CleanerPref;
import com.velvonor.cleaner.storage.database.CleanerDataBase;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import notification.hidehistory.NotificationHideFragment;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J18: the statistics of hidden notifications, by day (bars) and by app (list and pie). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // tall enough to show the chart and the list rows together
public class NotificationStatisticsTest {
  private static final String CHAT = "com.example.chat";
  private static final String PHONE = "com.example.dialer";

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  private long dayA;
  private long dayB;

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    com.velvonor.cleaner.biz.boost.BoostTest.forgetEarlierTests();
    CleanerDataBase.instance.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM notification_history");
    CleanerPref.INSTANCE.setNotificationHideEnabled(true);
    Calendar noon = Calendar.getInstance();
    noon.set(Calendar.HOUR_OF_DAY, 12);
    noon.set(Calendar.MINUTE, 0);
    noon.add(Calendar.DAY_OF_MONTH, -2);
    dayA = noon.getTimeInMillis();
    noon.add(Calendar.DAY_OF_MONTH, 1);
    dayB = noon.getTimeInMillis();
    installApp(CHAT, "Chat", false);
    installApp(PHONE, "Dialer", true);
    // what the hider stored: chat twice on day A and once on day B, the system dialer once on day B
    store("a1", CHAT, "Alice", dayA, false, "Chat");
    store("a2", CHAT, "Bob", dayA + 60_000, false, "Chat");
    store("b1", CHAT, "Carol", dayB, false, "Chat");
    store("b2", PHONE, "Missed call", dayB + 60_000, true, "Dialer");
  }

  private static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  private static void installApp(String pkg, String label, boolean system) {
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = pkg;
    info.applicationInfo.nonLocalizedLabel = label;
    info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
    shadowOf(app().getPackageManager()).installPackage(info);
  }

  private static void store(String key, String pkg, String title, long time, boolean system, String label) {
    CleanerDataBase.instance.getOpenHelper().getWritableDatabase().execSQL(
        "INSERT INTO notification_history VALUES (?, ?, ?, ?, ?, 0, ?, ?, ?)",
        new Object[] {key, pkg, title, title + "!", time,
            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time), system ? 1 : 0, label});
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }


  /** A day's label on the chart: without the year within the current year. */
  private static String mmdd(long time) {
    Calendar day = Calendar.getInstance();
    day.setTimeInMillis(time);
    boolean thisYear = day.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    return new SimpleDateFormat(thisYear ? "MM-dd" : "yyyy-MM-dd", Locale.getDefault()).format(time);
  }

  private static float[] ys(BarDataSet set) {
    float[] ys = new float[set.getEntryCount()];
    for (int i = 0; i < ys.length; i++) {
      ys[i] = set.getEntryForIndex(i).getY();
    }
    return ys;
  }

  /** A person's tap on the bar of the given entry. */
  private static void tapBar(BarChart chart, BarEntry entry) {
    float x = chart.getPaddingLeft()
        + entry.getX() / chart.getXChartMax() * (chart.getWidth() - chart.getPaddingLeft() - chart.getPaddingRight());
    long now = SystemClock.uptimeMillis();
    chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10f, 0));
    chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10f, 0));
    idle();
  }

  private static View rowWithText(RecyclerView list, int textId, String text) {
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView t = list.getChildAt(i).findViewById(textId);
      if (t != null && text.contentEquals(t.getText())) {
        return list.getChildAt(i);
      }
    }
    return null;
  }

  /** The chart's day labels, as its x axis shows them. */
  private static List<String> labels(BarChart chart) {
    return java.util.Arrays.asList(chart.getXAxis().valueFormatter.getFormattedValue(0f),
        chart.getXAxis().valueFormatter.getFormattedValue(1f));
  }

  @Test
  public void historyMenuOpensDailyBarsAndPerAppBreakdown() throws Exception {
    // the history screen's menu offers the statistics once something is stored
    SingleFragmentActivity history = Robolectric.buildActivity(SingleFragmentActivity.class,
        com.bumptech.glide.d_2.r(app(), NotificationHideFragment.class, null)).setup().get();
    waitFor(() -> !((NotificationHideFragment) history.currentFragment).hideStatistics);
    shadowOf(history).clickMenuItem(R.id.statistics);
    Intent open = shadowOf(app()).getNextStartedActivity();
    assertEquals(StatisticsFragment.class.getName(), open.getStringExtra("extra_fragment_class"));

    SingleFragmentActivity stats = Robolectric.buildActivity(SingleFragmentActivity.class, open).setup().visible().get();
    BarChart bars = stats.findViewById(R.id.bar_chart);
    waitFor(() -> bars.getData() != null);
    // one group of bars a day: total, user apps, system apps
    BarData data = bars.getData();
    assertEquals(java.util.Arrays.asList(mmdd(dayA), mmdd(dayB)), labels(bars));
    assertEquals(3, data.getDataSetCount());
    assertEquals(2f, ys(data.getDataSets().get(0))[0], 0f);
    assertEquals(2f, ys(data.getDataSets().get(0))[1], 0f);
    assertEquals(2f, ys(data.getDataSets().get(1))[0], 0f); // user apps, day A
    assertEquals(1f, ys(data.getDataSets().get(1))[1], 0f);
    assertEquals(0f, ys(data.getDataSets().get(2))[0], 0f); // system apps, day A: none
    assertEquals(1f, ys(data.getDataSets().get(2))[1], 0f);
    ViewPager2 pager = stats.findViewById(R.id.view_pager);
    assertEquals(2, pager.getAdapter().getItemCount());
    // shortly after, the chart zooms to about six days; with fewer there is nothing to scroll: no guide
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    assertEquals(View.GONE, stats.findViewById(R.id.bar_chart_guide).getVisibility());
    // it opens on the whole period: every app of every day
    StatisticsViewModel model = new ViewModelProvider(stats).get(StatisticsViewModel.class);
    assertEquals(new FilterArgument(-1L, false, 14), model.filterLiveData.getValue());
    RecyclerView apps = stats.findViewById(R.id.recycler_view);
    waitFor(() -> rowWithText(apps, R.id.app_name, "Chat") != null && rowWithText(apps, R.id.app_name, "Dialer") != null);

    // tapping day B's system bar narrows the app list (and the pie) to the dialer
    BarEntry systemB = data.getDataSets().get(2).getEntryForIndex(1);
    tapBar(bars, systemB);
    FilterArgument picked = model.filterLiveData.getValue();
    assertEquals(systemB.getData(), picked);
    assertTrue(picked.sysApp && !picked.userApp && !picked.allApp);
    waitFor(() -> rowWithText(apps, R.id.app_name, "Chat") == null);
    assertTrue(rowWithText(apps, R.id.app_name, "Dialer") != null);

    // a zero-height bar (system apps on day A) clears the choice: every app of every day
    tapBar(bars, data.getDataSets().get(2).getEntryForIndex(0));
    assertEquals(new FilterArgument(-1L, false, 14), model.filterLiveData.getValue());
    waitFor(() -> rowWithText(apps, R.id.app_name, "Chat") != null && rowWithText(apps, R.id.app_name, "Dialer") != null);

    pager.setCurrentItem(1, false);
    idle();
    PieChart pie = stats.findViewById(R.id.pie_chart);
    waitFor(() -> pie.getData() != null);
    PieData pieData = (PieData) pie.getData();
    assertEquals(2, pieData.getDataSets().get(0).getEntryCount());
    assertEquals(3f, pieData.getDataSets().get(0).getEntryForIndex(0).getValue(), 0f); // Chat first, by count
    assertEquals("Chat", pieData.getDataSets().get(0).getEntryForIndex(0).getLabel());

    // the app row opens that app's own statistics
    pager.setCurrentItem(0, false);
    idle();
    rowWithText(apps, R.id.app_name, "Chat").performClick();
    Intent perApp = shadowOf(app()).getNextStartedActivity();
    assertEquals(StatisticsFragment.class.getName(), perApp.getStringExtra("extra_fragment_class"));
    assertEquals(CHAT, perApp.getBundleExtra("extra_fragment_arguments").getString("args_pkg_name"));
  }

  private static SingleFragmentActivity openAppStatistics(String pkg) {
    android.os.Bundle args = new android.os.Bundle();
    args.putString("args_pkg_name", pkg);
    return Robolectric.buildActivity(SingleFragmentActivity.class,
        com.bumptech.glide.d_2.r(app(), StatisticsFragment.class, args)).setup().visible().get();
  }

  @Test
  public void oneAppsBarsPickADayToListItsNotifications() throws Exception {
    SingleFragmentActivity stats = openAppStatistics(CHAT);
    assertEquals("Chat", stats.getTitle().toString());
    BarChart bars = stats.findViewById(R.id.bar_chart);
    waitFor(() -> bars.getData() != null);
    BarData data = bars.getData();
    assertEquals(1, data.getDataSetCount());
    assertEquals(2f, ys(data.getDataSets().get(0))[0], 0f);
    assertEquals(1f, ys(data.getDataSets().get(0))[1], 0f);
    assertEquals(java.util.Arrays.asList(mmdd(dayA), mmdd(dayB)), labels(bars));
    ViewPager2 pager = stats.findViewById(R.id.view_pager);
    assertEquals(1, pager.getAdapter().getItemCount());

    // it opens on the whole period; day A's bar lists that day's notifications of the app, newest first
    RecyclerView rows = stats.findViewById(R.id.recycler_view);
    waitFor(() -> rowWithText(rows, R.id.title, "Carol") != null);
    tapBar(bars, data.getDataSets().get(0).getEntryForIndex(0));
    waitFor(() -> rowWithText(rows, R.id.title, "Carol") == null);
    assertTrue(rowWithText(rows, R.id.title, "Alice") != null && rowWithText(rows, R.id.title, "Bob") != null);
    assertTrue(rowWithText(rows, R.id.title, "Bob").getTop() < rowWithText(rows, R.id.title, "Alice").getTop());

    // the guide goes away for good once dismissed
    View guide = stats.findViewById(R.id.bar_chart_guide);
    guide.performClick();
    assertEquals(View.GONE, guide.getVisibility());
    assertTrue(CleanerPref.INSTANCE.getNotificationStatisticsTipDismissed());

    // an app that is not installed any more: titled by its package, its stored rows still count
    SingleFragmentActivity gone = openAppStatistics("com.example.removed");
    assertEquals("com.example.removed", gone.getTitle().toString());
    BarChart none = gone.findViewById(R.id.bar_chart);
    waitFor(() -> none.getData() != null);
    assertEquals(0, none.getData().getDataSets().get(0).getEntryCount());
  }

  @Test
  public void longHistoryLoadsPageByPageAsTheListScrolls() throws Exception {
    for (int i = 0; i < 25; i++) { // more than a page (20) of one app's notifications
      store("m" + i, "com.example.mail", "Mail " + i, dayB + i * 1000L, false, "Mail");
    }
    SingleFragmentActivity stats = openAppStatistics("com.example.mail");
    RecyclerView rows = stats.findViewById(R.id.recycler_view);
    HistoryViewModel model = ((NotificationHistoryFragment) ((StatisticsFragment) stats.currentFragment)
        .getChildFragmentManager().findFragmentByTag("f0")).getViewModel();
    // scrolled to the end, the loading row fetches the older rest after the rows shown, then the list ends
    waitFor(() -> {
      rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
      idle();
      return model.historyItems.getValue() != null && model.historyItems.getValue().size() == 25
          && rows.getChildAt(rows.getChildCount() - 1) instanceof TextView
          && "No more notifications".contentEquals(((TextView) rows.getChildAt(rows.getChildCount() - 1)).getText());
    });
    for (int i = 0; i < 25; i++) {
      assertEquals("Mail " + (24 - i), model.historyItems.getValue().get(i).historyDb.notificationTitle);
    }
  }
}
