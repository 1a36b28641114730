package com.velvonor.cleaner.biz.jaltaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.AdActivityListener;
import ads.ResultListener2;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.clean.anim.CleanedTipItem;
import app.clean.anim.TipAdapter;
import app.jaltaria.JaltaRiaFragment;
import com.airbnb.lottie.LottieTask;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.base.SingleFragmentActivity;
import com.velvonor.cleaner.biz.clean.JunkCleanTest;
import com.velvonor.cleaner.storage.CleanerPref;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Disk clean: a storage scan shown as a block map, a sweep "clean", then the result cards. */
@RunWith(RobolectricTestRunner.class)
public class DiskCleanTest {

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    JunkCleanTest.pinHost(sdcard.getRoot());
    LottieTask.EXECUTOR = Runnable::run;
  }

  private void file(String path, int bytes) throws Exception {
    File file = new File(sdcard.getRoot(), path);
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(new byte[bytes]);
    }
  }

  private static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** Waits for the scan's own thread to end, then delivers its result on the main looper. */
  private static void scanDone() throws InterruptedException {
    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      if ("disk-scan".equals(thread.getName())) {
        thread.join();
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void idle(int seconds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }

  @Test
  public void scansTheStorageSweepsAndShowsTheResult() throws Exception {
    file("DCIM/a.jpg", 3000);
    file(".thumbs/b.png", 400);
    file("Music/c.mp3", 2000);
    file("Documents/d.pdf", 1000);
    file("Download/e.apk", 500);
    file("misc.bin", 100);

    JaltaRiaActivity activity =
        Robolectric.buildActivity(JaltaRiaActivity.class, new Intent(app(), JaltaRiaActivity.class)).setup().get();
    scanDone();
    // six kinds, in order, hidden folders too: images, videos, audio, documents, apps, other
    float[] sizes = {3400f, 0f, 2000f, 1000f, 500f, 100f};
    assertEquals(6, activity.items.size());
    for (int i = 0; i < 6; i++) {
      assertEquals(sizes[i], (Float) ((Pair<?, ?>) activity.items.get(i)).first, 0f);
    }
    assertEquals(app().getString(R.string.disk_type_images), ((TextView) activity.findViewById(R.id.label1)).getText().toString());
    assertEquals(app().getString(R.string.disk_type_other), ((TextView) activity.findViewById(R.id.label6)).getText().toString());
    assertEquals(6, activity.jaltaRiaView.diskRects.size());
    // a second scan on the same view draws its own six rects, not the old ones too
    JaltaRiaActivity.startScan(activity);
    scanDone();
    assertEquals(6, activity.jaltaRiaView.diskRects.size());
    assertEquals(View.GONE, activity.findViewById(R.id.pb_scanning).getVisibility());
    View clean = activity.findViewById(R.id.action_clean);
    assertEquals(View.VISIBLE, clean.getVisibility());

    // leaving before the clean asks first
    activity.onBackPressed();
    assertFalse(activity.isFinishing());

    clean.performClick();
    assertTrue(activity.jaltaRiaView.cleaning);
    idle(60);
    // each black block has flown off the bar, to the left or to the right
    JaltaRiaView map = activity.jaltaRiaView;
    assertEquals(50, map.blocks.size());
    for (Point block : map.blocks) {
      assertTrue(block.x + block.y <= 0 || block.x >= map.getWidth());
    }
    // the sweep is over: the completion animation shows in place of the map
    assertTrue(activity.cleaned);
    assertEquals(View.INVISIBLE, activity.jaltaRiaView.getVisibility());
    View done = activity.findViewById(R.id.complete_anima);
    assertEquals(View.VISIBLE, done.getVisibility());
    // Host: Robolectric reports this activity's window as not visible, so the animation waits to
    // be shown; show it, as the phone's visible window would
    ((ImageView) done).getDrawable().setVisible(true, false);
    idle(5);
    assertTrue(CleanerPref.INSTANCE.getLastJaltaRiaTime() > 0L);
    assertNotNull(activity.findViewById(R.id.tv_cleaned));
    RecyclerView cards = activity.findViewById(R.id.recycler_view);
    // unpaid: the Pro card is among the tips
    assertTrue(((TipAdapter) cards.getAdapter()).items.contains(CleanedTipItem.pro));
    // the cards are drawn
    assertTrue(cards.getChildCount() > 0);

    // leaving after the clean: an ad that fails to show still lets the screen close
    activity.adHolder = new ResultListener2() {
      @Override
      public void show(Activity owner, AdActivityListener listener) {
        listener.onShowFailed();
      }
    };
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void recentCleanRedirectsUnlessFromTheNotice() throws Exception {
    CleanerPref.INSTANCE.setLastJaltaRiaTime(System.currentTimeMillis() - 30 * 60 * 1000L);
    JaltaRiaActivity recent =
        Robolectric.buildActivity(JaltaRiaActivity.class, new Intent(app(), JaltaRiaActivity.class)).setup().get();
    assertTrue(recent.isFinishing());
    Intent next = shadowOf(app()).getNextStartedActivity();
    assertEquals(SingleFragmentActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(JaltaRiaFragment.class.getName(), next.getStringExtra("extra_fragment_class"));

    // the notice always opens the full flow; leaving stops the scan
    Intent notice = new Intent(app(), JaltaRiaActivity.class).putExtra("from", "notification");
    ActivityController<JaltaRiaActivity> controller = Robolectric.buildActivity(JaltaRiaActivity.class, notice).setup();
    assertFalse(controller.get().isFinishing());
    assertNotNull(controller.get().getDiskScanner());
    controller.pause().stop().destroy();
    assertEquals(2, controller.get().getDiskScanner().status);
    assertTrue(controller.get().getDiskScanner().canceled);
    scanDone();
  }
}
