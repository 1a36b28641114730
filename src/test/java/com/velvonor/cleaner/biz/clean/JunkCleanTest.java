package com.velvonor.cleaner.biz.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.cleaner.ui.CleanState;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.storage.CleanerPref;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import junk.CleanerViewModel;
import junk.JunkCleaningFragment;
import junk.JunkGroup;
import junk.JunkScanFragment;
import junk.JunkType;
import junk.TrashHeaderFragment;
import kotlinx.coroutines.Dispatchers;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Junk clean: scans the shared storage for junk files, shows them grouped, deletes the checked ones. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    // Host set-up: the app keeps the storage root in a static taken at first use, and the scan
    // pads itself with coroutine delays on the I/O pool; point the root at this test's storage
    // and run the I/O work on the main looper, whose clock the test drives.
    setStatic(paths.TimeUtils.class, "rootPath", sdcard.getRoot().getAbsolutePath());
    setStatic(xd.d0_2.class, "b", Dispatchers.getMain());
  }

  static void setStatic(Class<?> owner, String name, Object value) throws Exception {
    Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
    unsafeField.setAccessible(true);
    sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
    unsafe.ensureClassInitialized(owner);
    Field field = owner.getDeclaredField(name);
    unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
  }

  private File junk(String path, int bytes) throws Exception {
    File file = new File(sdcard.getRoot(), path);
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(new byte[bytes]);
    }
    return file;
  }

  private static void idle(int seconds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }

  private static Fragment shown(CleanActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(R.id.container);
  }

  private static CleanerViewModel model(CleanActivity activity) {
    return (CleanerViewModel) activity.viewModel.getValue();
  }

  @Test
  public void scansSharedStorageThenCleansTheJunk() throws Exception {
    File log = junk("logs/app.log", 1000);
    File tmp = junk("Download/cache/a.tmp", 2000);
    File apk = junk("Download/old.apk", 4000);
    File empty = new File(sdcard.getRoot(), "DCIM/empty");
    empty.mkdirs();
    File photo = junk("DCIM/photo.jpg", 500);

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanActivity.class);
    CleanActivity activity = Robolectric.buildActivity(CleanActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(CleanState.SCANNING, model(activity).state.getValue());
    assertTrue(shown(activity) instanceof JunkScanFragment);

    idle(7);
    assertEquals(CleanState.SCANNED, model(activity).state.getValue());
    Fragment result = shown(activity);
    assertTrue(result instanceof TrashHeaderFragment);
    List<?> groups = model(activity).result.getValue();
    assertNotNull(groups);
    assertTrue(groups.size() >= 4);
    for (Object g : groups) { JunkGroup jg = (JunkGroup) g; System.out.println("DBG " + jg.type + " " + jg.size); for (Object c : jg.children) System.out.println("DBG   " + ((junk.JunkItem2) c).getTitle() + " " + ((junk.JunkItem2) c).size + " " + ((junk.JunkItem2) c).checked); }
    RecyclerView list = result.getView().findViewById(R.id.recycler_view);
    assertTrue(list.getAdapter().getItemCount() >= groups.size());

    result.getView().findViewById(R.id.btn_confirm).performClick();
    idle(1);
    assertTrue(shown(activity) instanceof JunkCleaningFragment);
    idle(10);
    assertEquals(CleanState.CLEANED, model(activity).state.getValue());
    assertFalse(log.exists());
    assertFalse(tmp.exists());
    assertFalse(apk.exists());
    assertFalse(empty.exists());
    assertTrue(photo.exists());
    assertEquals(7000L, CleanerPref.INSTANCE.getTotalCleanedSize());
    TextView status = shown(activity).getView().findViewById(R.id.tv_cleaning_status);
    assertEquals(activity.getString(R.string.complete), status.getText().toString());
  }
}
