/*
 * Robolectric tests of AppsAnalyzeActivity, which counts installed apps and sorts them into
 * groups. Setup installs three user apps, one with 64-bit native code, one with only 32-bit
 * libraries and one with none, plus a system app, so the test app itself makes five in all.
 * analyze builds the screen from an intent and waits until isAnalyzing turns false. The tests then
 * read the head row and the group cards through their view holders, open a card's details panel,
 * and switch the analysed type with typeSpinner.
 */
package com.velvonor.module.app_analyzer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.biz.apps.InstalledApps;
import com.velvonor.cleaner.biz.home.MainActivity;
import com.velvonor.cleaner.storage.CleanerPref;
import java.io.File;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The installed-apps analysis: counts and groups of every installed app. */
@RunWith(RobolectricTestRunner.class)
public class AppsAnalyzeTest {

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    InstalledApps.forgetEarlierTests();
    CleanerPref.INSTANCE.setAgreePrivacy(true);
    File dir = sdcard.newFolder("apps");
    // Only Phone passes true as the fourth argument, which gives the head's system count of 1.
    // Maps and Notes share the first number, 24, which is why the API card counts two apps.
    InstalledApps.install(dir, "com.example.maps", "Maps", false, 24, 34, "lib/arm64-v8a/libmaps.so");
    InstalledApps.install(dir, "com.example.old", "Old", false, 16, 28,
        "lib/armeabi/libold.so", "lib/armeabi-v7a/libold.so");
    InstalledApps.install(dir, "com.example.notes", "Notes", false, 24, 34);
    InstalledApps.install(dir, "android.sys.phone", "Phone", true, 29, 34);
  }

  /**
   * Returns the controller and waits until the analysis has finished.
   */
  private static ActivityController<AppsAnalyzeActivity> analyze(Intent intent) {
    ActivityController<AppsAnalyzeActivity> c =
        Robolectric.buildActivity(AppsAnalyzeActivity.class, intent).setup();
    InstalledApps.settle(() -> !c.get().isAnalyzing);
    return c;
  }

  private static String text(RecyclerView.ViewHolder row, int id) {
    return ((TextView) row.itemView.findViewById(id)).getText().toString();
  }

  /**
   * Measures at an exact 320 width and the given height, then lays out, so height and scrolling
   * can be checked without a window.
   */
  private static void layOut(View view, int height) {
    view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 320, height);
  }

  @Test
  public void drawerItemAnalyzesAllApps() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    main.findViewById(R.id.drawer_div_app_ana).performClick();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(AppsAnalyzeActivity.class.getName(), intent.getComponent().getClassName());

    AppsAnalyzeActivity screen = analyze(intent).get();
    assertEquals("Apps Analysis", screen.getTitle().toString());
    RecyclerView list = screen.findViewById(R.id.recycler_view);
    // not Pro, but no ad filled: the head and the six cards
    assertEquals(7, list.getAdapter().getItemCount());
    RecyclerView.ViewHolder head = InstalledApps.holderAt(list, 0);
    // The five apps are four user apps (the three installed plus the test app) and one system app.
    // All five are enabled and none is split.
    assertEquals("5 apps", text(head, R.id.tv_count)); // with this app itself
    assertEquals("1", text(head, R.id.tv_sys_count));
    assertEquals("4", text(head, R.id.tv_user_count));
    assertEquals("5", text(head, R.id.tv_enabled_count));
    assertEquals("0", text(head, R.id.tv_split_count));
    // native code read from each apk's lib/ folders
    RecyclerView.ViewHolder abi = InstalledApps.holderAt(list, 3);
    assertEquals(screen.getString(R.string.appa_native_lib), text(abi, R.id.title));
    // Notes, Phone and the test app have no lib/ entries, which gives 3. Maps has 64-bit code. Old
    // has armeabi and armeabi-v7a, both 32-bit, and is counted once.
    assertEquals("No native libraries: 3 apps\n64bit: 1 apps\n32bit: 1 apps", text(abi, R.id.summary));
    assertEquals("API 24: 2 apps", text(InstalledApps.holderAt(list, 2), R.id.summary).split("\n")[0]);

    // a card opens its details; back closes them first, then leaves
    abi.itemView.performClick();
    assertEquals(1, screen.detailsContainer.getChildCount());
    // the details cover the list with an opaque background, however tall, and scroll
    ScrollView panel = (ScrollView) screen.detailsContainer.getChildAt(0);
    View details = panel.getChildAt(0);
    assertEquals(PixelFormat.OPAQUE, details.getBackground().getOpacity());
    // At 2000 the content fills the whole panel height. At 300 the content is taller than the
    // panel, so it can scroll down (direction 1).
    layOut(panel, 2000);
    assertEquals(2000, details.getHeight());
    layOut(panel, 300);
    assertTrue(panel.canScrollVertically(1));
    // a group's row lists its apps: the first, 64 bit, has Maps
    screen.detailsContainer.findViewById(R.id.item_layout).performClick();
    RecyclerView apps = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
    // The condition waits until the dialog's list has bound its rows.
    InstalledApps.settle(() -> apps.getChildCount() > 0);
    assertEquals(1, apps.getAdapter().getItemCount());
    assertEquals("Maps", ((TextView) apps.getChildAt(0)).getText().toString());
    ShadowDialog.getLatestDialog().dismiss();
    // The first back press removes the details panel and keeps the screen open; the second one
    // finishes the screen.
    screen.onBackPressed();
    assertEquals(0, screen.detailsContainer.getChildCount());
    assertFalse(screen.isFinishing());
    screen.onBackPressed();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void typeChoiceAnalyzesOnlyThoseApps() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppsAnalyzeActivity.class);
    // Type 1 analyses system apps, as the enabled count of 1 and the pre-installed card show. The
    // head's total still counts all five apps.
    intent.putExtra("type", 1);
    AppsAnalyzeActivity screen = analyze(intent).get();
    RecyclerView list = screen.findViewById(R.id.recycler_view);
    assertEquals(1, screen.typeSpinner.getSelectedItemPosition());
    RecyclerView.ViewHolder head = InstalledApps.holderAt(list, 0);
    assertEquals("5 apps", text(head, R.id.tv_count));
    assertEquals("1", text(head, R.id.tv_enabled_count)); // the one system app
    assertEquals(screen.getString(R.string.appa_system_pre_installed) + ": 1 apps",
        text(InstalledApps.holderAt(list, 4), R.id.summary));

    // user apps: the spinner is locked while the new analysis runs
    screen.typeSpinner.setSelection(0);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, screen.analyzeType);
    InstalledApps.settle(() -> !screen.isAnalyzing);
    assertTrue(screen.typeSpinner.isEnabled());
    // Four enabled apps are the user apps, counting the test app itself.
    assertEquals("4", text(InstalledApps.holderAt(list, 0), R.id.tv_enabled_count));
  }
}
