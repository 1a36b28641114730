package com.velvonor.cleaner;

import android.content.SharedPreferences;
import com.velvonor.cleaner.storage.CleanerPref;
import java.io.File;
import java.lang.reflect.Field;
import org.robolectric.shadows.ShadowEnvironment;

/** What every test starts from: a new install on a phone with shared storage. */
public final class TestSupport {
  private TestSupport() {}

  /**
   * CleanerPref keeps one process-wide store, which outlives Robolectric's per-test application:
   * empty it. Shared storage lives in {@code sdcard}; the app checks its all-files access on it.
   */
  public static void freshInstall(File sdcard) throws Exception {
    ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
    ShadowEnvironment.addExternalDir(sdcard.getPath());
    Field pref = CleanerPref.class.getDeclaredField("pref");
    pref.setAccessible(true);
    ((SharedPreferences) pref.get(null)).edit().clear().commit();
  }
}
