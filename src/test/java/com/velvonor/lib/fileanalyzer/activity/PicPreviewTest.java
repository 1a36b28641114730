/*
 * Robolectric tests of PicPreviewActivity, the full-screen picture viewer opened from the
 * analyzer's screenshot card. The main test writes a real 32 by 64 PNG under Pictures/Screenshots
 * in the temporary root and runs the analyzer through AnalyzeActivityTest's helpers. It then
 * follows the card's single cell to the preview, checking selection, the toggling of the bars, the
 * detail dialog and up navigation. The second test checks that an intent without a path closes the
 * screen before its image view is set.
 */
package com.velvonor.lib.fileanalyzer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.analyzer2.AnalyzingFragment;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.biz.analyzer.AnalyzeActivityTest;
import com.velvonor.lib.fileanalyzer.view.ScreenShotFloatingView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import app.storage.TimeUtils;

/** The full-screen picture preview, opened from the analyzer's screenshot card. */
@RunWith(RobolectricTestRunner.class)
public class PicPreviewTest {

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    // see AnalyzeActivityTest: earlier tests' apps would recreate the activities listed here
    CleanerApp.foregroundActivities.clear();
    // Idling runs any main-thread work still pending before the test starts.
    shadowOf(Looper.getMainLooper()).idle();
    // The analysis path points at the temporary root, the folder where the screenshot is written.
    TimeUtils.analyzePath = sdcard.getRoot().getAbsolutePath();
  }

  private static Intent nextStarted() {
    // The cast selects the Application overload of shadowOf.
    return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void screenshotOpensThePreview() throws Exception {
    File shot = new File(sdcard.getRoot(), "Pictures/Screenshots/Screenshot_1.png");
    // A fresh root has no Pictures/Screenshots tree, so it is created first.
    shot.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(shot)) {
      // PNG is lossless, so the quality argument of 100 has no effect.
      Bitmap.createBitmap(32, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // File access is granted before the analysis runs.
    AnalyzeActivityTest.grantAllFilesAccess();
    AnalyzingFragment fragment = AnalyzeActivityTest.analyze();
    ScreenShotFloatingView card =
        (ScreenShotFloatingView) AnalyzeActivityTest.openCard(fragment, R.string.fa_screenshot);
    RecyclerView grid = card.findViewById(R.id.recyclerview);
    assertEquals(1, grid.getAdapter().getItemCount());

    // a tap selects the picture; a long press or the expand icon opens it
    View cell = AnalyzeActivityTest.holderAt(grid, 0).itemView;
    cell.performClick();
    assertTrue(((CheckBox) cell.findViewById(R.id.item_checkbox)).isChecked());
    assertEquals(1, card.selectedItems.size());
    assertTrue(card.clearButton.isEnabled());
    // A plain tap only selects, so no activity has been started.
    assertNull(nextStarted());
    cell.performLongClick();
    Intent open = nextStarted();
    assertEquals(PicPreviewActivity.class.getName(), open.getComponent().getClassName());
    assertEquals(shot.getPath(), open.getStringExtra(PicPreviewActivity.ARG_IMG_PATH));
    cell.findViewById(R.id.iv_expand).performClick();
    // The expand icon starts the same preview with the same path as the long press.
    assertEquals(shot.getPath(), nextStarted().getStringExtra(PicPreviewActivity.ARG_IMG_PATH));

    // The preview is built from the intent captured from the long press.
    PicPreviewActivity preview = Robolectric.buildActivity(PicPreviewActivity.class, open).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(preview.isFinishing());
    // a tap on the picture hides both bars, a second one brings them back
    assertEquals(View.VISIBLE, preview.toolbar.getVisibility());
    preview.previewImage.performClick();
    assertEquals(View.GONE, preview.toolbar.getVisibility());
    assertEquals(View.GONE, preview.bottomBar.getVisibility());
    preview.previewImage.performClick();
    assertEquals(View.VISIBLE, preview.toolbar.getVisibility());
    assertEquals(View.VISIBLE, preview.bottomBar.getVisibility());
    // the info button shows the file's details
    preview.findViewById(R.id.iv_info).performClick();
    // Idling commits the DialogFragment transaction, so the fragment can be found by its tag.
    shadowOf(Looper.getMainLooper()).idle();
    DialogFragment detail =
        (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("DetailFragment");
    assertNotNull(detail);
    assertEquals(shot.getPath(), detail.requireArguments().getString("file_path"));
    assertTrue(detail.getDialog().isShowing());
    // up leaves
    preview.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
    assertTrue(preview.isFinishing());
  }

  @Test
  public void withoutAPathNothingIsShown() {
    // The intent carries no ARG_IMG_PATH extra.
    PicPreviewActivity preview = Robolectric.buildActivity(PicPreviewActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), PicPreviewActivity.class)).setup().get();
    assertTrue(preview.isFinishing());
    // previewImage stays null because the screen finishes before it binds its views.
    assertNull(preview.previewImage);
  }
}
