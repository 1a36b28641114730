/*
 * Robolectric tests for the file analyzer. Each test writes files under a temporary folder that
 * acts as shared storage and sets the all-files access app-op. It then starts AnalyzeActivity,
 * waits for the thread named file-analyzer, and reads the ScanResult that the analyzing fragment
 * keeps. Static helpers join worker threads and then drain the main looper, lay out a RecyclerView
 * so its row holders exist, press dialog buttons by label, and open a section's card from the
 * summary list. The tests need this order: files must exist before analysis, access must be set
 * before start or before the settings result comes back, and the looper must be idled after each
 * click that posts work.
 */
package com.velvonor.cleaner.biz.analyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import analyzer.ui.AnalyzeCardView;
import app.analyzer2.AnalyzingFragment;
import app.storage.TimeUtils;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.storage.CleanerPref;
import com.velvonor.lib.fileanalyzer.view.LargeFileFloatingView;
import com.velvonor.lib.fileanalyzer.view.RecentFileFloatingView;
import com.velvonor.lib.fileanalyzer.view.RedundantFileFloatingView;
import com.velvonor.lib.fileanalyzer.view.RepeatFileFloatingView;
import fileinfo.FileItem;
import filegroup.FileGroup;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import result.ScanResult;

/** The file analyzer: it walks shared storage and sorts what it finds into its sections. */
@RunWith(RobolectricTestRunner.class)
public class AnalyzeActivityTest {

  /**
   * The temporary folder is the phone's fake shared storage; JUnit removes it after each test.
   */
  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    // Earlier tests' apps stay subscribed to the process-wide preferences: their answer to this
    // app's first-run writes would recreate every activity still listed as in the foreground.
    CleanerApp.foregroundActivities.clear();
    // Draining here runs the work queued by the fresh install before the test begins.
    shadowOf(Looper.getMainLooper()).idle();
    // TimeUtils takes the storage root once per class load; this phone's storage is sdcard.
    TimeUtils.analyzePath = sdcard.getRoot().getAbsolutePath();
  }

  /**
   * Paths are relative to the storage root and parent folders are created as needed; empty content
   * gives a zero-length file, which the tests use as an empty file.
   */
  private File write(String path, String content) throws IOException {
    File file = new File(sdcard.getRoot(), path);
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(content.getBytes(StandardCharsets.UTF_8));
    }
    return file;
  }

  /** Lets a named worker thread of the app end, then runs what it posted to the main thread. */
  public static void finishWorker(String name) throws InterruptedException {
    // A thread that has already ended is absent from the map, so nothing is joined for it. The
    // 20-second bound keeps a stuck worker from hanging the run; the assertions that follow then
    // fail instead.
    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      if (name.equals(thread.getName())) {
        thread.join(20_000);
      }
    }
    // Robolectric's main looper does not run posted work by itself, so the worker's results reach
    // the UI only when it is idled.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The same for the unnamed threads started since {@code before}. */
  static void finishNewThreads(Set<Thread> before) throws InterruptedException {
    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      // "Thread-" is the default prefix Java gives unnamed threads; threads that already existed
      // in the snapshot are skipped so long-lived ones are not waited on.
      if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
        thread.join(20_000);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  public static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
    // RecyclerView creates holders only for rows it has laid out; an exact 1080 by 4000 pixel
    // layout gives room for the rows the tests read, and a row outside it yields null and fails
    // the assertion.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    assertNotNull("no row at " + position, holder);
    return holder;
  }

  static void clickButton(AlertDialog dialog, int label) {
    String text = dialog.getContext().getString(label);
    // Buttons are found by their text because the label alone does not say which slot it is in;
    // only positive and negative are searched, so a neutral button is never matched.
    for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
      if (text.contentEquals(dialog.getButton(which).getText())) {
        dialog.getButton(which).performClick();
        // The dialog hands the click on through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return;
      }
    }
    throw new AssertionError("no button " + text);
  }

  /** What the user does in the system's all-files access settings. */
  public static void setAllFilesAccess(boolean granted) {
    Application app = RuntimeEnvironment.getApplication();
    // The shadow AppOpsManager reports this mode for the app's uid and package; MODE_ERRORED is
    // the denied case.
    shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
        app.getApplicationInfo().uid, app.getPackageName(),
        granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
  }

  /** The settings screen closes; its (empty) result goes where the activity would send it. */
  static void returnFromSettings(AnalyzeActivity activity, ShadowActivity.IntentForResult ask) {
    // The request code must be the one the activity used, or its registered callback is not
    // reached. Because the result is always cancelled, what happens next depends only on the
    // app-op as currently set.
    activity.getActivityResultRegistry().dispatchResult(ask.requestCode, Activity.RESULT_CANCELED, null);
  }

  public static void grantAllFilesAccess() {
    setAllFilesAccess(true);
  }

  /** Taps the summary row of a section and gives the card it opens. */
  public static AnalyzeCardView openCard(AnalyzingFragment fragment, int title) {
    RecyclerView rows = fragment.requireView().findViewById(R.id.result_list);
    // The summary list must already be visible before any row is searched.
    assertEquals(View.VISIBLE, rows.getVisibility());
    for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
      View row = holderAt(rows, i).itemView;
      // Titles are compared with the string resource, so renaming a section in resources does not
      // break the lookup.
      if (((TextView) row.findViewById(R.id.tv_title)).getText().toString().equals(fragment.getString(title))) {
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A row click opens the card and stores it in the fragment's mFloatingView, which is what
        // the helper returns.
        assertNotNull(fragment.mFloatingView);
        return fragment.mFloatingView;
      }
    }
    throw new AssertionError("no row " + fragment.getString(title));
  }

  public static AnalyzingFragment analyze() throws InterruptedException {
    // After setup and an idle, the analyzer thread is joined; resultReceived then shows that the
    // result was delivered to the fragment on the main thread.
    AnalyzeActivity activity = Robolectric.buildActivity(AnalyzeActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    finishWorker("file-analyzer");
    assertTrue(activity.analyzeFragment.resultReceived);
    return activity.analyzeFragment;
  }

  @Test
  public void analysisFindsEverySectionAndDeletesADuplicate() throws Exception {
    // setLength makes a 12 MB file without writing its bytes, which puts it above the 10 MB
    // large-file threshold checked in sectionRules.
    File large = new File(sdcard.getRoot(), "Movies/big.mp4");
    large.getParentFile().mkdirs();
    try (RandomAccessFile raf = new RandomAccessFile(large, "rw")) {
      raf.setLength(12L * 1024 * 1024);
    }
    // Identical content under different names and folders forms one duplicate group of two files.
    File copyA = write("Download/a/report.txt", "same content in both copies");
    File copyB = write("Documents/report (1).txt", "same content in both copies");
    File empty = write("Download/empty.txt", "");
    File log = write("Android/app.log", "log line\n");
    File tmp = write("Download/upload.tmp", "partial");
    File shot = write("Pictures/Screenshots/Screen_1.png", "png bytes");
    // Access is granted before start; otherwise the activity sends the user to the settings screen
    // instead of analyzing.
    grantAllFilesAccess();

    AnalyzingFragment fragment = analyze();
    assertEquals(fragment.getString(R.string.file_analyzer), fragment.requireActivity().getTitle().toString());
    // A fresh install leaves this time at 0, so a positive value proves an analysis finished.
    assertTrue(CleanerPref.INSTANCE.getLastFileAnalyzeTime() > 0);
    ScanResult result = fragment.getState();
    assertEquals(large.getPath(), ((FileItem) result.largeFile.files.get(0)).getPath());
    assertEquals(1, result.largeFile.files.size());
    assertEquals(1, result.repeatFiles.size());
    List<String> dupes = new ArrayList<>();
    for (FileGroup child : ((FileGroup) result.repeatFiles.get(0)).getChildren()) {
      dupes.add(child.getFile().getPath());
    }
    assertTrue(dupes.contains(copyA.getPath()) && dupes.contains(copyB.getPath()));
    assertEquals(empty.getPath(), ((FileItem) ((List) result.redundantFile.emptyFiles).get(0)).getPath());
    assertEquals(log.getPath(), ((FileItem) ((List) result.redundantFile.logFiles).get(0)).getPath());
    assertEquals(tmp.getPath(), ((FileItem) ((List) result.redundantFile.tmpFiles).get(0)).getPath());
    assertEquals(1, result.screenShots.files.size());
    assertEquals(shot.getPath(), ((FileItem) result.screenShots.files.get(0)).getPath());

    // the summary list shows one row per section; the duplicate row opens its card
    RecyclerView rows = fragment.requireView().findViewById(R.id.result_list);
    // There are five summary rows, one for each section.
    assertEquals(5, rows.getAdapter().getItemCount());
    RepeatFileFloatingView card = (RepeatFileFloatingView) openCard(fragment, R.string.fa_repeat_file);

    // expand the group, tick its second file and delete it
    RecyclerView groups = card.findViewById(R.id.recyclerview);
    // Clicking the group row expands it, which adds its two files: one header and two children
    // give three items.
    holderAt(groups, 0).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(3, groups.getAdapter().getItemCount());
    // With nothing ticked, the clear button stays disabled.
    assertFalse(card.clearButton.isEnabled());
    ((CheckBox) holderAt(groups, 2).itemView.findViewById(R.id.checkbox)).setChecked(true);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, card.checkedCount);
    assertTrue(card.clearButton.isEnabled());
    // Item 2 is the same entry as holder row 2, the second file of the group.
    String doomed = ((FileGroup) card.items.get(2)).getFile().getPath();
    card.clearButton.performClick();
    // Deletion runs on a worker named repeat-file-delete, which is joined before the file checks.
    finishWorker("repeat-file-delete");
    assertFalse(new File(doomed).exists());
    // Exactly one copy survives, whichever of the two was ticked.
    assertTrue(dupes.get(0).equals(doomed) ? new File(dupes.get(1)).exists() : new File(dupes.get(0)).exists());
    // one copy left: no duplicate any more
    assertEquals(0, result.repeatFiles.size());
    assertEquals(0, card.checkedCount);
    // The header shows a count of zero and a formatted size of zero.
    assertEquals(fragment.getString(R.string.fa_repeat_file_summary, 0) + " | "
        + format.FileSizeFormatter.formatSize(0), header(card));
  }

  /** The card's header: its summary and its size. */
  private static String header(AnalyzeCardView card) {
    return ((TextView) card.findViewById(R.id.tv_summary)).getText() + " | "
        + ((TextView) card.findViewById(R.id.tv_size)).getText();
  }

  @Test
  public void largeAndRecentCardsListSortedAndDelete() throws Exception {
    // All three sizes are at least 10 MB, so all are large; largest first gives 14, 12, 10, which
    // is files 1, 2, 0.
    long[] sizes = {10, 14, 12};
    File[] large = new File[3];
    for (int i = 0; i < 3; i++) {
      large[i] = new File(sdcard.getRoot(), "Movies/m" + i + ".mp4");
      large[i].getParentFile().mkdirs();
      try (RandomAccessFile raf = new RandomAccessFile(large[i], "rw")) {
        raf.setLength(sizes[i] * 1024 * 1024);
      }
      // Nine days old puts them outside the one-week recent window, so the recent card holds only
      // the two documents.
      large[i].setLastModified(System.currentTimeMillis() - 9L * 24 * 60 * 60 * 1000);
    }
    File older = write("Documents/older.txt", "older");
    older.setLastModified(System.currentTimeMillis() - 2 * 60 * 60 * 1000);
    File newer = write("Documents/newer.txt", "newer!");
    grantAllFilesAccess();
    AnalyzingFragment fragment = analyze();
    // After the 14 MB file is deleted, 10 + 12 = 22 MB remain, formatted the same way the card
    // formats it.
    String mb = format.FileSizeFormatter.formatSize((10L + 12) * 1024 * 1024);

    // large files, largest first; deleting the largest leaves two in the header and the summary
    LargeFileFloatingView card = (LargeFileFloatingView) openCard(fragment, R.string.fa_large_file);
    RecyclerView rows = card.findViewById(R.id.recyclerview);
    assertEquals(large[1].getPath(), ((FileItem) card.analyzeResult.largeFile.files.get(0)).getPath());
    assertEquals(large[2].getPath(), ((FileItem) card.analyzeResult.largeFile.files.get(1)).getPath());
    assertEquals(3, rows.getAdapter().getItemCount());
    ((CheckBox) holderAt(rows, 0).itemView.findViewById(R.id.checkbox)).setChecked(true);
    card.clearButton.performClick();
    // The large card's deletion has no named thread to join, so this polls for up to 200 × 50 ms =
    // 10 s until the selection empties, idling each time.
    for (int i = 0; i < 200 && card.selectedItems.size() > 0; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(large[1].exists());
    assertTrue(large[0].exists() && large[2].exists());
    assertEquals(fragment.getString(R.string.fa_large_file_summary, 2) + " | " + mb, header(card));
    // Closing the card must refresh the summary: the large-file row now counts two.
    fragment.handleBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView summary = fragment.requireView().findViewById(R.id.result_list);
    assertEquals(fragment.getString(R.string.fa_large_file_summary, 2),
        ((TextView) holderAt(summary, 0).itemView.findViewById(R.id.tv_summary)).getText().toString());

    // recent files, newest first; the newest is deleted after the question
    RecentFileFloatingView recent = (RecentFileFloatingView) openCard(fragment, R.string.fa_recent_file);
    rows = recent.findViewById(R.id.recyclerview);
    assertEquals(2, rows.getAdapter().getItemCount());
    assertEquals(newer.getPath(), ((FileItem) recent.analyzeResult.recentFile.files.get(0)).getPath());
    ((CheckBox) holderAt(rows, 0).itemView.findViewById(R.id.checkbox)).setChecked(true);
    recent.clearButton.performClick();
    // The recent card asks before deleting; its delete button is found by label and pressed.
    clickButton((AlertDialog) ShadowDialog.getLatestDialog(), R.string.fa_delete);
    finishWorker("file-delete");
    assertFalse(newer.exists());
    assertTrue(older.exists());
    // The remaining older.txt holds 5 bytes, which gives the size shown in the header.
    assertEquals(fragment.getString(R.string.fa_recent_file_summary, 1) + " | "
        + format.FileSizeFormatter.formatSize(5), header(recent));

    // the card closed and the view gone before its fade ends: the card is let go all the same
    fragment.handleBackPressed();
    // Detaching right after the close, before the fade runs out, and then advancing the clock 400
    // ms checks that the fade's end copes with the view being gone; the test passes if nothing
    // throws.
    fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
  }

  @Test
  public void sectionRules() throws Exception {
    // Exactly 10 MB and one byte less test the boundary: only the file of exactly 10 MB counts as
    // large.
    File tenMb = new File(sdcard.getRoot(), "Download/ten.bin");
    File almost = new File(sdcard.getRoot(), "Download/almost.bin");
    tenMb.getParentFile().mkdirs();
    try (RandomAccessFile a = new RandomAccessFile(tenMb, "rw");
        RandomAccessFile b = new RandomAccessFile(almost, "rw")) {
      a.setLength(10L * 1024 * 1024);
      b.setLength(10L * 1024 * 1024 - 1);
    }
    File old = write("Documents/old.txt", "written long ago");
    // Eight days old falls outside the one-week window.
    old.setLastModified(System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000);
    // A dot-prefixed name marks the file as hidden, which leaves it out of the recent list.
    File hidden = write("Download/.thumbdata", "hidden data");
    // The image named as a screenshot counts even outside a Screenshots folder; photo.png is an
    // image elsewhere and notes.txt is not an image, so neither counts.
    File named = write("Download/Screenshot_2024.jpg", "jpg!");
    write("Pictures/photo.png", "png!");
    write("Pictures/Screenshots/notes.txt", "not an image");
    // Three files share a 4-byte content; the fourth has the same size but different bytes, so a
    // group of three proves grouping by content.
    File c1 = write("x/1.dat", "abc1");
    File c2 = write("y/2.dat", "abc1");
    File c3 = write("z/3.dat", "abc1");
    write("w/4.dat", "xyz1"); // same size, other content
    // An upper-case extension must still be caught as temporary.
    File upper = write("cache/part.TEMP", "temp data");
    File emptyDir = new File(sdcard.getRoot(), "EmptyDir");
    emptyDir.mkdirs();
    // This folder holds a zero-length file, so it is not an empty folder, but its file counts as
    // an empty file.
    write("OnlyEmptyFile/zero", "");
    grantAllFilesAccess();

    ScanResult result = analyze().getState();
    // 10 MB and more is large
    assertEquals(1, result.largeFile.files.size());
    assertEquals(tenMb.getPath(), ((FileItem) result.largeFile.files.get(0)).getPath());
    // recent: the last week, hidden files left out
    List<String> recent = new ArrayList<>();
    for (Object item : result.recentFile.files) {
      recent.add(((FileItem) item).getPath());
    }
    assertFalse(recent.contains(old.getPath()));
    assertFalse(recent.contains(hidden.getPath()));
    // The 10 MB file is new, so it also appears among the recent files.
    assertTrue(recent.contains(named.getPath()) && recent.contains(tenMb.getPath()));
    // screenshots: images named so, or images in a Screenshots folder
    assertEquals(1, result.screenShots.files.size());
    assertEquals(named.getPath(), ((FileItem) result.screenShots.files.get(0)).getPath());
    // duplicates by content, not by size
    assertEquals(1, result.repeatFiles.size());
    FileGroup group = (FileGroup) result.repeatFiles.get(0);
    assertEquals(3, group.getChildCount());
    // redundant: extensions in any case; an empty folder, not one that holds an empty file
    assertEquals(upper.getPath(), ((FileItem) ((List) result.redundantFile.tmpFiles).get(0)).getPath());
    assertEquals(1, ((List) result.redundantFile.emptyFolders).size());
    assertEquals(emptyDir.getPath(), ((File) ((List) result.redundantFile.emptyFolders).get(0)).getPath());
    assertEquals(1, ((List) result.redundantFile.emptyFiles).size());
    // the duplicate row counts the space beyond one copy of each
    for (Object row : result.items) {
      analyzer.model.ListItem item = (analyzer.model.ListItem) row;
      if (item.type == 2) {
        // Three 4-byte copies with one kept give (3 − 1) × 4 = 8 bytes that can be freed.
        assertEquals(format.FileSizeFormatter.formatSize(8), item.sizeSource.getSize());
      }
    }
  }

  @Test
  public void permissionBackAndRedundantClear() throws Exception {
    File log = write("Android/app.log", "log line\n");
    File empty = write("Download/empty.txt", "");
    File emptyDir = new File(sdcard.getRoot(), "EmptyDir");
    emptyDir.mkdirs();
    File keep = write("Download/keep.txt", "kept");

    // without all-files access the system setting is asked for, and nothing is analyzed
    setAllFilesAccess(false);
    ActivityController<AnalyzeActivity> denied = Robolectric.buildActivity(AnalyzeActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idle();
    // The request the activity made for the settings screen is kept, because its request code is
    // needed to send back the result.
    ShadowActivity.IntentForResult ask = shadowOf(denied.get()).getNextStartedActivityForResult();
    assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", ask.intent.getAction());
    // A time still at 0 proves nothing was analyzed.
    assertEquals(0, CleanerPref.INSTANCE.getLastFileAnalyzeTime());
    // coming back without it: a dialog explains, and closing it closes the analyzer
    returnFromSettings(denied.get(), ask);
    shadowOf(Looper.getMainLooper()).idle();
    Dialog why = ShadowDialog.getLatestDialog();
    assertTrue(why.isShowing());
    // The activity stays open while the dialog shows, and dismissing the dialog finishes it.
    assertFalse(denied.get().isFinishing());
    why.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(denied.get().isFinishing());
    // The denied run removed nothing.
    assertTrue(log.exists());

    // granted in the settings: the analysis runs
    ActivityController<AnalyzeActivity> c = Robolectric.buildActivity(AnalyzeActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idle();
    AnalyzeActivity activity = c.get();
    // The second activity also starts without access and asks; access is granted while it is away,
    // and then the result is returned.
    ask = shadowOf(activity).getNextStartedActivityForResult();
    grantAllFilesAccess();
    returnFromSettings(activity, ask);
    // back before the result asks whether to leave; "stay" keeps the analysis
    activity.onBackPressed();
    AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(leave.isShowing());
    clickButton(leave, R.string.stay);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(activity.isFinishing());
    // Choosing to stay lets the same analysis finish on its thread.
    finishWorker("file-analyzer");
    assertTrue(activity.analyzeFragment.resultReceived);

    // the redundant card clears empty files, empty folders, logs and temps, and keeps the rest
    AnalyzingFragment fragment = activity.analyzeFragment;
    RedundantFileFloatingView card = (RedundantFileFloatingView) openCard(fragment, R.string.fa_redundant_file);
    // Advancing the clock three seconds runs the card's timed work before its counts are read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertEquals("1", ((TextView) card.findViewById(R.id.log_file)).getText().toString());
    assertEquals("1", ((TextView) card.findViewById(R.id.empty_folder)).getText().toString());
    // The snapshot lets the helper wait only for default-named threads that appear after the clear
    // is pressed.
    Set<Thread> before = Thread.getAllStackTraces().keySet();
    card.clearButton.performClick();
    finishNewThreads(before);
    // The completion text is checked only after the clock has been advanced ten more seconds.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    assertFalse(log.exists());
    assertFalse(empty.exists());
    assertFalse(emptyDir.exists());
    // keep.txt has content and a plain extension, so it falls in no redundant group and must
    // survive the clear.
    assertTrue(keep.exists());
    assertEquals(card.getContext().getString(R.string.fa_string_clean_complete), card.statusText.getText().toString());
    assertEquals("0", ((TextView) card.findViewById(R.id.log_file)).getText().toString());
    assertEquals(fragment.getString(R.string.fa_redundant_file_summary, 0) + " | "
        + format.FileSizeFormatter.formatSize(0), header(card));

    // back closes the card first, then leaves the analyzer (no interstitial is filled)
    activity.onBackPressed();
    // The first back only closes the card, which clears mFloatingView, and leaves the activity
    // running.
    assertNull(fragment.mFloatingView);
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    // The second back, with no card open, finishes the analyzer.
    assertTrue(activity.isFinishing());
  }
}
