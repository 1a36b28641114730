/*
 * Tests the boost whitelist editor against four apps installed through BoostTest.install. Three
 * are listed by name, including the system app Music, while Service, installed with false as its
 * last argument, never appears. Boost scans queue their work on a PausedExecutorService swapped in
 * for the app's pool, so nothing runs until runAll. The editor's own loading runs on other threads
 * and is awaited with settle. Checking a row writes the package to CleanerPref's boost whitelist
 * at once. Both a shown boost result on resume and a new scan leave that package out, and
 * unchecking gives it back. The search box filters by name regardless of case.
 */
package com.velvonor.cleaner.biz.white_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import app.cleaner.ui.CleanState;
import app.info.AppInfo;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.biz.boost.BoostActivity;
import com.velvonor.cleaner.biz.boost.BoostTest;
import com.velvonor.cleaner.storage.CleanerPref;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;

/** J25: the boost whitelist editor, and the boost scan leaving whitelisted apps alone. */
@RunWith(RobolectricTestRunner.class)
public class WhiteListEditTest {

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  /**
   * Queued tasks stay pending until runAll, which lets the test choose when the boost scan
   * finishes.
   */
  private final PausedExecutorService background = new PausedExecutorService();
  private ExecutorService realPool;

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    com.velvonor.cleaner.biz.boost.BoostTest.forgetEarlierTests();
    realPool = BoostTest.swapPool(background);
    BoostTest.install("com.acme.chat", "Chat", 0, true);
    BoostTest.install("com.acme.maps", "Maps", 0, true);
    BoostTest.install("com.acme.music", "Music", ApplicationInfo.FLAG_SYSTEM, true);
    BoostTest.install("com.acme.service", "Service", 0, false);
  }

  @After
  public void restorePool() throws Exception {
    BoostTest.swapPool(realPool);
  }

  /** Runs the main looper while the app's I/O threads go on, until done holds. */
  private static void settle(BooleanSupplier done) {
    // The deadline is 60 seconds, given in nanoseconds.
    long deadline = System.nanoTime() + 60_000_000_000L;
    while (!done.getAsBoolean()) {
      assertTrue("background work did not finish", System.nanoTime() < deadline);
      // Each round advances the main looper clock by 10 ms and yields so the I/O threads can
      // progress.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
      Thread.yield();
    }
    // A last idle runs whatever was posted when the condition became true.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static List<String> titles(RecyclerView list) {
    // RecyclerView binds rows only after measure and layout; without them getChildCount is 0. At
    // 1080 by 1920 all three rows fit.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
    }
    return titles;
  }

  private static CheckBox checkboxOf(RecyclerView list, String title) {
    // Called for its layout side effect, so the rows exist before they are searched.
    titles(list);
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      if (title.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
        return row.findViewById(R.id.checkbox);
      }
    }
    throw new AssertionError("no row " + title);
  }

  private static List<String> boostScan() {
    BoostActivity boost = Robolectric.buildActivity(BoostActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return boostResultOf(boost);
  }

  private static List<String> boostResultOf(BoostActivity boost) {
    List<String> names = new ArrayList<>();
    for (Object app : boost.getViewModel().result.getValue()) {
      names.add(((AppInfo) app).pkgName);
    }
    // Sorting in natural order keeps the assertions independent of the order of the scan.
    names.sort(null);
    return names;
  }

  @Test
  public void checkingAnAppKeepsItOutOfTheBoostAndSearchFilters() {
    ActivityController<WhiteListEditActivity> editor =
        Robolectric.buildActivity(WhiteListEditActivity.class).setup();
    RecyclerView list = editor.get().findViewById(R.id.recycler_view);
    // The list fills in only after the background load, so the test waits for the first item.
    settle(() -> list.getAdapter().getItemCount() > 0);
    // every launchable app, system ones too, sorted by name; nothing checked yet
    assertEquals(List.of("Chat", "Maps", "Music"), titles(list));
    assertEquals(View.GONE, editor.get().findViewById(R.id.progress).getVisibility());
    assertTrue(!checkboxOf(list, "Chat").isChecked());

    // a boost result already on screen drops an app whitelisted meanwhile, once it comes back
    ActivityController<BoostActivity> shown = Robolectric.buildActivity(BoostActivity.class).setup();
    // Runs the queued scan work; the five-second advance then lets its result reach the screen.
    background.runAll();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertEquals(CleanState.SCANNED, shown.get().getViewModel().state.getValue());
    // The system app Music and the unlisted Service are absent from the boost result, while Music
    // does appear in the editor.
    assertEquals(List.of("com.acme.chat", "com.acme.maps"), boostResultOf(shown.get()));
    // Paused before the whitelist changes, so resume is where the shown result gets filtered
    // again.
    shown.pause();

    checkboxOf(list, "Chat").performClick();
    // The preference is written on the click itself; no looper idle is needed before reading it.
    assertEquals(List.of("com.acme.chat"), CleanerPref.INSTANCE.getBoostWhiteList());
    shown.resume();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("com.acme.maps"), boostResultOf(shown.get()));

    // a new boost scan leaves it out too
    BoostActivity boost = Robolectric.buildActivity(BoostActivity.class).setup().get();
    background.runAll();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertEquals(List.of("com.acme.maps"), boostResultOf(boost));

    // the editor opened again shows it checked; unchecking gives it back to the boost
    ActivityController<WhiteListEditActivity> again =
        Robolectric.buildActivity(WhiteListEditActivity.class).setup();
    RecyclerView list2 = again.get().findViewById(R.id.recycler_view);
    settle(() -> list2.getAdapter().getItemCount() > 0);
    assertTrue(checkboxOf(list2, "Chat").isChecked());
    checkboxOf(list2, "Chat").performClick();
    assertEquals(List.of(), CleanerPref.INSTANCE.getBoostWhiteList());

    // typing in the search box narrows the list to matching names
    SearchView search = (SearchView) shadowOf(again.get()).getOptionsMenu()
        .findItem(R.id.menu_search).getActionView();
    // setQuery with submit set to false filters as the user types; the adapter updates
    // asynchronously, so settle waits for the new count.
    search.setQuery("ma", false);
    settle(() -> list2.getAdapter().getItemCount() == 1);
    assertEquals(List.of("Maps"), titles(list2));
    search.setQuery("", false);
    settle(() -> list2.getAdapter().getItemCount() == 3);
    // whatever its case
    search.setQuery("MU", false);
    settle(() -> list2.getAdapter().getItemCount() == 1);
    assertEquals(List.of("Music"), titles(list2));
  }
}
