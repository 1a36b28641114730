package com.velvonor.cleaner.biz.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.storage.StorageManager;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.packages.AppListManager;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.home.MainActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Other apps on the phone, and a wait for the work the app runs off the main thread. */
public final class InstalledApps {
  private InstalledApps() {}

  /** Installs an app whose apk (in dir) holds a manifest and the given entries. */
  public static PackageInfo install(
      File dir, String pkg, String label, boolean system, int minSdk, int targetSdk, String... entries)
      throws IOException {
    PackageInfo info = build(dir, pkg, label, system, minSdk, targetSdk, entries);
    install(info);
    return info;
  }

  public static void install(PackageInfo info) {
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
  }

  /** An app, not yet installed, whose apk (in dir) holds a manifest and the given entries. */
  public static PackageInfo build(
      File dir, String pkg, String label, boolean system, int minSdk, int targetSdk, String... entries)
      throws IOException {
    File apk = new File(dir, pkg + ".apk");
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
      zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
      zip.write(new byte[16]);
      zip.closeEntry();
      for (String entry : entries) {
        zip.putNextEntry(new ZipEntry(entry));
        zip.write(new byte[64]);
        zip.closeEntry();
      }
    }
    ApplicationInfo app = new ApplicationInfo();
    app.packageName = pkg;
    app.processName = pkg;
    app.nonLocalizedLabel = label;
    app.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
    app.enabled = true;
    app.sourceDir = app.publicSourceDir = apk.getPath();
    app.dataDir = new File(dir, pkg).getPath();
    app.storageUuid = StorageManager.UUID_DEFAULT;
    app.minSdkVersion = minSdk;
    app.targetSdkVersion = targetSdk;
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    info.versionName = "1.0";
    info.applicationInfo = app;
    return info;
  }

  /**
   * The installed-apps list and the set of live activities are process-wide: start each test with
   * no list loaded and without the activities earlier tests left behind.
   */
  public static void forgetEarlierTests() {
    CleanerApp.foregroundActivities.clear();
    AppListManager manager = (AppListManager) AppListManager.instanceHolder.getValue();
    synchronized (manager.apps) {
      manager.apps.clear();
    }
    manager.listeners.clear();
    synchronized (manager) {
      manager.isLoaded = false;
      manager.isLoadScheduled = false;
    }
  }

  /** The app manager as the home grid's last tool opens it, once its list has loaded. */
  public static ActivityController<AppManagerActivity> openAppManagerFromHome() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView tools = main.findViewById(R.id.recycler_view);
    holderAt(tools, 5).itemView.performClick();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(AppManagerActivity.class.getName(), started.getComponent().getClassName());
    ActivityController<AppManagerActivity> c =
        Robolectric.buildActivity(AppManagerActivity.class, started).setup();
    settle(() -> c.get().getSpinner().isEnabled());
    return c;
  }

  /** The row at position, with the list laid out tall enough to hold every row. */
  public static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
    list.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 8000);
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    assertNotNull("no row at " + position, holder);
    return holder;
  }

  /** Runs the main looper while the app's worker threads go on, until done holds. */
  public static void settle(BooleanSupplier done) {
    long deadline = System.nanoTime() + 60_000_000_000L;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) {
        return;
      }
      assertTrue("background work did not finish", System.nanoTime() < deadline);
      Thread.yield();
    }
  }

  /**
   * Chooses a new document, offered under title, in the save-file picker the activity started;
   * returns what the app writes into it once its toast shows.
   */
  public static ByteArrayOutputStream chooseDocument(Activity activity, String title) {
    ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
    assertEquals(title, picker.intent.getStringExtra(Intent.EXTRA_TITLE));
    Uri document = Uri.parse("content://documents/" + title);
    ByteArrayOutputStream written = new ByteArrayOutputStream();
    shadowOf(activity.getContentResolver()).registerOutputStream(document, written);
    ShadowToast.reset();
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(document));
    settle(() -> ShadowToast.getLatestToast() != null && written.size() > 0);
    return written;
  }
}
