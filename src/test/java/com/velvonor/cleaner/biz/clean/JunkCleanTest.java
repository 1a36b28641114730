package com.velvonor.cleaner.biz.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.cleaner.apps.IconCache;
import app.cleaner.ui.CleanState;
import app.cleaner.misc2.ThreadUtils;
import app.packages.CleanerDatabaseHolder;
import app.storage.dao.AppInfo;
import app.storage.dao.CleanerDaoImpl;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.storage.CleanerPref;
import format.FileSizeFormatter;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import junk.AppCacheItem;
import junk.CleanerViewModel;
import junk.JunkCleaningFragment;
import junk.JunkGroup;
import junk.JunkItem;
import junk.JunkScanFragment;
import junk.JunkType;
import junk.TrashHeaderFragment;
import kotlinx.coroutines.ExecutorsKt;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Junk clean: scans the shared storage for junk files, shows them grouped, deletes the checked ones. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    pinHost(sdcard.getRoot());
  }

  /**
   * Host set-up. The app takes its storage root into a static at first use, once per process,
   * while each test has its own storage: point it at this test's. The app's I/O dispatcher pads
   * its work with coroutine delays on the real clock: run that work, and the app's background
   * pool, on a worker thread that the dispatching thread waits for, and the delays on the main
   * looper's clock, which the test drives.
   */
  public static void pinHost(File storage) throws Exception {
    // the application's first-launch set-up posts a "recreate the open screens" for its theme
    // defaults: let it run before a screen opens, as it does on a phone
    shadowOf(Looper.getMainLooper()).idle();
    setStatic(paths.TimeUtils.class, "rootPath", storage.getAbsolutePath());
    setStatic(xd.d0_2.class, "b", ExecutorsKt.from(new MainClockIo()));
    setStatic(ThreadUtils.class, "executor", new MainClockIo());
    // the app's database is one per process: a new install starts with it empty
    new MainClockIo().execute(() -> CleanerDatabaseHolder.getDatabase().clearAllTables());
  }

  static void setStatic(Class<?> owner, String name, Object value) throws Exception {
    Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
    unsafeField.setAccessible(true);
    sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
    unsafe.ensureClassInitialized(owner);
    Field field = owner.getDeclaredField(name);
    unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
  }

  /**
   * One worker thread; a caller from another thread waits until its task has run (so work the app
   * sends off the main thread is done when the call returns); delays go by the main looper's clock.
   */
  public static final class MainClockIo extends ThreadPoolExecutor implements ScheduledExecutorService {
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile Thread worker;

    public MainClockIo() {
      super(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), task -> {
        Thread thread = new Thread(task, "test-io");
        thread.setDaemon(true);
        return thread;
      });
    }

    @Override
    protected void beforeExecute(Thread thread, Runnable task) {
      worker = thread;
    }

    @Override
    public void execute(Runnable task) {
      if (Thread.currentThread() == worker) {
        super.execute(task);
        return;
      }
      FutureTask<Void> done = new FutureTask<>(task, null);
      super.execute(done);
      try {
        done.get();
      } catch (ExecutionException e) {
        e.getCause().printStackTrace(); // as a pool thread reports an uncaught failure
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
      Runnable later = () -> execute(task);
      main.postDelayed(later, unit.toMillis(delay));
      FutureTask<Void> handle = new FutureTask<>(() -> {}, null);
      return new ScheduledFuture<Void>() {
        @Override public long getDelay(TimeUnit u) { return 0; }
        @Override public int compareTo(Delayed o) { return 0; }
        @Override public boolean cancel(boolean interrupt) { main.removeCallbacks(later); return handle.cancel(interrupt); }
        @Override public boolean isCancelled() { return handle.isCancelled(); }
        @Override public boolean isDone() { return handle.isDone(); }
        @Override public Void get() { return null; }
        @Override public Void get(long t, TimeUnit u) { return null; }
      };
    }

    @Override public <V> ScheduledFuture<V> schedule(Callable<V> c, long d, TimeUnit u) { throw new UnsupportedOperationException(); }
    @Override public ScheduledFuture<?> scheduleAtFixedRate(Runnable r, long i, long p, TimeUnit u) { throw new UnsupportedOperationException(); }
    @Override public ScheduledFuture<?> scheduleWithFixedDelay(Runnable r, long i, long d, TimeUnit u) { throw new UnsupportedOperationException(); }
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

  private static CleanActivity open() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanActivity.class);
    CleanActivity activity = Robolectric.buildActivity(CleanActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static JunkGroup group(CleanActivity activity, JunkType type) {
    for (Object item : model(activity).result.getValue()) {
      if (((JunkGroup) item).type == type) {
        return (JunkGroup) item;
      }
    }
    return null;
  }

  private static void clickClean(CleanActivity activity) {
    shown(activity).getView().findViewById(R.id.btn_confirm).performClick();
    idle(1);
    assertTrue(shown(activity) instanceof JunkCleaningFragment);
    idle(10);
    assertEquals(CleanState.CLEANED, model(activity).state.getValue());
  }

  @Test
  public void scansSharedStorageThenCleansTheJunk() throws Exception {
    File log = junk("logs/app.log", 1000);
    File tmp = junk("Download/tmp/a.tmp", 2000);
    File apk = junk("Download/old.apk", 4000);
    File empty = new File(sdcard.getRoot(), "DCIM/empty");
    empty.mkdirs();
    File photo = junk("DCIM/photo.jpg", 500);
    // detected junks were cleaned just now: no estimated ad cache joins the files
    CleanerPref.INSTANCE.setLastCleanDetectedJunksTime(System.currentTimeMillis());

    CleanActivity activity = open();
    assertEquals(CleanState.SCANNING, model(activity).state.getValue());
    assertTrue(shown(activity) instanceof JunkScanFragment);

    idle(7);
    assertEquals(CleanState.SCANNED, model(activity).state.getValue());
    Fragment result = shown(activity);
    assertTrue(result instanceof TrashHeaderFragment);
    assertEquals(4, model(activity).result.getValue().size());
    assertEquals(1000L, group(activity, JunkType.LOG_FILE).size);
    assertEquals(2000L, group(activity, JunkType.TMP_FILE).size);
    assertEquals(4000L, group(activity, JunkType.APK_FILE).size);
    assertEquals(1, group(activity, JunkType.EMPTY_FOLDER).children.size());
    RecyclerView list = result.getView().findViewById(R.id.recycler_view);
    assertEquals(4, list.getAdapter().getItemCount());
    // the rows sit on the page colour, not on the theme colour behind the bar
    TypedValue page = new TypedValue();
    activity.getTheme().resolveAttribute(android.R.attr.colorBackground, page, true);
    assertEquals(page.data, ((ColorDrawable) list.getBackground()).getColor());
    // the pinned group header overlays the list's top; nothing goes under the Clean button
    assertEquals(2, ((ViewGroup) list.getParent()).getChildCount());
    ViewGroup column = (ViewGroup) result.getView();
    assertEquals(R.id.btn_confirm, column.getChildAt(column.getChildCount() - 1).getId());
    // the header shows the size found
    TextView header = result.getView().findViewById(R.id.header_title);
    assertEquals(FileSizeFormatter.format(7000L), header.getText().toString());
    // a second scan counts from zero
    model(activity).startScan();
    idle(7);
    assertEquals(FileSizeFormatter.format(7000L), model(activity).scannedSize.getValue());

    clickClean(activity);
    assertFalse(log.exists());
    assertFalse(tmp.exists());
    assertFalse(apk.exists());
    assertFalse(empty.exists());
    assertTrue(photo.exists());
    assertEquals(7000L, CleanerPref.INSTANCE.getTotalCleanedSize());
    // everything was checked: the junk clean cools down
    assertTrue(CleanerPref.INSTANCE.getJunkCleanCoolingDownTime() > 0L);
    TextView status = shown(activity).getView().findViewById(R.id.tv_cleaning_status);
    assertEquals(activity.getString(R.string.complete), status.getText().toString());
  }

  @Test
  public void whatTheScanTakesAndWhatACleanLeaves() throws Exception {
    File hidden = junk(".thumbs/x.log", 300);
    File kept = junk("logs/keep.log", 1000);
    File tmp = junk("a.temp", 2000);
    // the app recorded a package that is gone now, with its icon and leftovers
    CleanerDaoImpl apps = CleanerDatabaseHolder.getDatabase().appInfoDao();
    new MainClockIo().execute(() -> apps.insertAll(List.of(new AppInfo("com.gone.game", "Gone", 5000L))));
    IconCache.saveIcon(new ColorDrawable(Color.RED), "com.gone.game");

    CleanActivity activity = open();
    idle(7);
    // hidden folders are not entered
    assertEquals(1000L, group(activity, JunkType.LOG_FILE).size);
    assertEquals(5000L, group(activity, JunkType.APP_RESIDUE).size);
    // a fresh install has never cleaned detected junks: an estimated ad cache of 2 MB to 20 MB
    long adCache = group(activity, JunkType.AD_CACHE).size;
    assertTrue(adCache >= 2097152L && adCache <= 20971520L);

    // the user unchecks the log files on the result list
    RecyclerView list = shown(activity).getView().findViewById(R.id.recycler_view);
    boolean unchecked = false;
    for (int i = 0; i < list.getChildCount(); i++) {
      junk.ItemViewHolder holder = (junk.ItemViewHolder) list.getChildViewHolder(list.getChildAt(i));
      if (holder.item2.type == JunkType.LOG_FILE) {
        holder.itemView.findViewById(R.id.checkbox).performClick();
        unchecked = true;
      }
    }
    assertTrue(unchecked);
    assertFalse(group(activity, JunkType.LOG_FILE).checked);

    clickClean(activity);
    assertTrue(kept.exists());
    assertTrue(hidden.exists());
    assertFalse(tmp.exists());
    assertEquals(2000L + 5000L + adCache, CleanerPref.INSTANCE.getTotalCleanedSize());
    AppInfo[][] left = new AppInfo[1][];
    new MainClockIo().execute(() -> left[0] = apps.getAppInfoByPackage("com.gone.game"));
    assertEquals(0, left[0].length);
    // something was left: no cooling down
    assertEquals(0L, CleanerPref.INSTANCE.getJunkCleanCoolingDownTime());
  }

  @Test
  public void appCachesThumbnailsAndCacheFolders() throws Exception {
    PackageInfo maps = new PackageInfo();
    maps.packageName = "com.example.maps";
    maps.applicationInfo = new ApplicationInfo();
    maps.applicationInfo.packageName = maps.packageName;
    maps.applicationInfo.nonLocalizedLabel = "Maps";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(maps);
    File appCache = junk("Android/data/com.example.maps/cache/tiles.bin", 3000).getParentFile();
    File thumbnails = junk("DCIM/.thumbnails/1.jpg", 500).getParentFile();
    File cacheDir = junk("Pictures/cache/c.dat", 700).getParentFile();
    CleanerPref.INSTANCE.setLastCleanDetectedJunksTime(System.currentTimeMillis());

    CleanActivity activity = open();
    idle(7);
    JunkGroup caches = group(activity, JunkType.APP_CACHE);
    assertEquals(3000L, caches.size);
    assertEquals("Maps", ((AppCacheItem) caches.children.get(0)).appName);
    JunkGroup thumbs = group(activity, JunkType.THUMBNAILS);
    assertEquals(500L, thumbs.size);
    assertEquals(thumbnails.getPath(), ((JunkItem) thumbs.children.get(0)).path);
    // the app's cache folder is not listed a second time as a cache folder
    JunkGroup cacheDirs = group(activity, JunkType.CACHE_FILE_DIR);
    assertEquals(1, cacheDirs.children.size());
    assertEquals(cacheDir.getPath(), ((JunkItem) cacheDirs.children.get(0)).path);

    clickClean(activity);
    assertFalse(appCache.exists());
    assertFalse(thumbnails.exists());
    assertFalse(cacheDir.exists());
  }

  private static void allFilesAccess(int mode) {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app.getSystemService(AppOpsManager.class))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), mode);
  }

  @Test
  public void permissionNothingFoundAndBack() {
    allFilesAccess(AppOpsManager.MODE_ERRORED);
    CleanerPref.INSTANCE.setLastCleanDetectedJunksTime(System.currentTimeMillis());
    CleanActivity activity = open();
    // without all-files access the system page is asked for and nothing is scanned
    ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", asked.intent.getAction());
    assertEquals("package:com.example.cleaner", asked.intent.getDataString());
    assertEquals("com.example.cleaner", activity.getPackageName());
    assertEquals(CleanState.IDLE, model(activity).state.getValue());

    // access granted there: on return the scan runs; the empty storage holds no junk
    allFilesAccess(AppOpsManager.MODE_ALLOWED);
    shadowOf(activity).callOnActivityResult(asked.requestCode, Activity.RESULT_OK, null);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(CleanState.SCANNING, model(activity).state.getValue());

    // leaving in the middle of the scan asks first
    activity.onBackPressed();
    assertFalse(activity.isFinishing());
    assertNotNull(activity.cleanDialog);
    assertTrue(activity.cleanDialog.isShowing());
    activity.cleanDialog.dismiss();

    idle(7);
    assertEquals(CleanState.COOLING, model(activity).state.getValue());
    assertTrue(model(activity).result.getValue().isEmpty());
    assertTrue(shown(activity) instanceof JunkCleaningFragment);
    // once finished, back leaves (no interstitial is ever filled)
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }
}
