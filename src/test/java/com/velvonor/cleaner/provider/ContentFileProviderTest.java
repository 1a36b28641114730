/*
 * Checks, under Robolectric, the content Uris the app hands out when a file is shared, and that
 * other apps can read through them. Before each test the app is freshly installed on a temporary
 * shared-storage folder, remembered foreground activities are cleared and the main looper is
 * drained. The share test taps the app manager's share item, takes the send intent out of the
 * chooser, then reads the apk back and queries its name and size. The roots test writes files
 * under several storage roots and checks each Uri's first path segment and the bytes read back.
 */
package com.velvonor.cleaner.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;
import androidx.core.content.FileProvider;
import app.dialog.DialogClickListener;
import app.packages.AppInfo;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.biz.apps.AppManagerActivity;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's file provider: the content Uris it hands to other apps when a file is shared. */
@RunWith(RobolectricTestRunner.class)
public class ContentFileProviderTest {
  private static final String AUTHORITY = "com.example.cleaner.FileProvider";

  /**
   * Files written under this folder are expected to map to the "external" root in uriRoots.
   */
  @Rule public TemporaryFolder sdcard = new TemporaryFolder();
  /** The system's folder of installed apps, outside shared storage. */
  @Rule public TemporaryFolder dataApp = new TemporaryFolder();

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    CleanerApp.foregroundActivities.clear();
    // Runs the work the fresh install left on the main looper before a test acts.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static File write(File file, String content) throws IOException {
    // Creates nested folders such as "app/com.example.maps-1"; its result is ignored, so a folder
    // that already exists does no harm.
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(content.getBytes(StandardCharsets.UTF_8));
    }
    return file;
  }

  /**
   * What a receiving app reads. The stream is closed on its descriptor: closing the
   * ParcelFileDescriptor itself needs JDK internals this test JVM does not open.
   */
  private static byte[] read(Uri uri) throws IOException {
    ParcelFileDescriptor pfd =
        RuntimeEnvironment.getApplication().getContentResolver().openFileDescriptor(uri, "r");
    try (InputStream in = new FileInputStream(pfd.getFileDescriptor())) {
      return in.readAllBytes();
    }
  }

  @Test
  public void appManagerSharesAnApkThroughTheProvider() throws Exception {
    File apk = write(new File(dataApp.getRoot(), "app/com.example.maps-1/base.apk"), "PK apk bytes");
    // Registers the apk extension so the send intent's type can be checked against the
    // package-archive type below.
    shadowOf(MimeTypeMap.getSingleton())
        .addExtensionMimeTypeMapping("apk", "application/vnd.android.package-archive");
    AppManagerActivity apps = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
    apps.setSelectedApp(new AppInfo("com.example.maps", "Maps", false, 0L, "1.0", apk.getPath(),
        "33", 1, 0, true, false, false, -1L));
    // the app's options dialog, item "share"
    new DialogClickListener(apps, 3).onClick(null, 1);

    // The chooser carries the real send intent as EXTRA_INTENT, and that intent must grant read
    // permission on its stream Uri.
    Intent chooser = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("application/vnd.android.package-archive", send.getType());
    assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("content", uri.getScheme());
    assertEquals(AUTHORITY, uri.getAuthority());
    // the receiving app reads the apk, its name and size through the provider
    assertArrayEquals(Files.readAllBytes(apk.toPath()), read(uri));
    // With a null projection, FileProvider answers with the file's display name and size.
    try (Cursor c = apps.getContentResolver().query(uri, null, null, null, null)) {
      assertTrue(c.moveToFirst());
      assertEquals("base.apk", c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
      assertEquals(apk.length(), c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)));
    }
  }

  @Test
  public void uriRoots() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File exported = write(new File(sdcard.getRoot(), "Download/apk_com.example.maps_1.apk"), "exported");
    File spaced = write(new File(sdcard.getRoot(), "My Files/a b#c.txt"), "spaced");
    File own = write(new File(app.getFilesDir(), "icons/icon.png"), "icon");
    File cached = write(new File(app.getCacheDir(), "manifest.xml"), "<manifest/>");
    File installed = write(new File(dataApp.getRoot(), "base.apk"), "installed");
    File dotted = new File(sdcard.getRoot(), "Download/../Download/apk_com.example.maps_1.apk");

    // the most specific root names the file, and the provider's own mapping agrees
    for (File file : new File[] {exported, spaced, own, cached, installed, dotted}) {
      // For each file, the Uri must equal FileProvider.getUriForFile under the same authority, and
      // reading it must return the file's bytes.
      Uri uri = com.bumptech.glide.d_2.x(file);
      assertEquals(FileProvider.getUriForFile(app, AUTHORITY, file), uri);
      assertArrayEquals(Files.readAllBytes(file.toPath()), read(uri));
    }
    // The first path segment names the root that was chosen: external for shared storage, files
    // and cache for the app's own folders, root for the installed-apps folder.
    assertEquals("external", com.bumptech.glide.d_2.x(exported).getPathSegments().get(0));
    assertEquals("files", com.bumptech.glide.d_2.x(own).getPathSegments().get(0));
    assertEquals("cache", com.bumptech.glide.d_2.x(cached).getPathSegments().get(0));
    assertEquals("root", com.bumptech.glide.d_2.x(installed).getPathSegments().get(0));
    assertEquals(com.bumptech.glide.d_2.x(exported), com.bumptech.glide.d_2.x(dotted));
    // The space and '#' are encoded in the Uri, yet the decoded last segment gives the name back
    // unchanged.
    assertEquals("a b#c.txt", com.bumptech.glide.d_2.x(spaced).getLastPathSegment());
  }
}
