package com.velvonor.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.button.MaterialButton;
import com.velvonor.cleaner.storage.CleanerPref;
import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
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

  /**
   * How well a text or stroke colour reads on what view is drawn on (WCAG contrast ratio, 1 to
   * 21): the view's own or nearest ancestor's opaque colour (a Material button's own fill counts,
   * not a ripple that replaced it), else the theme's background colour.
   */
  public static double contrast(int colour, View view) {
    for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
      int behind = 0;
      if (v instanceof MaterialButton && v.getBackground() instanceof RippleDrawable
          && ((RippleDrawable) v.getBackground()).getId(0) != android.R.id.mask) {
        ColorStateList fill = ((MaterialButton) v).getBackgroundTintList();
        behind = fill == null ? 0 : fill.getColorForState(v.getDrawableState(), 0);
      } else if (v.getBackground() instanceof ColorDrawable) {
        behind = ((ColorDrawable) v.getBackground()).getColor();
      }
      if (Color.alpha(behind) == 255) return ColorUtils.calculateContrast(colour, behind);
    }
    TypedValue theme = new TypedValue();
    view.getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, theme, true);
    return ColorUtils.calculateContrast(colour, theme.data);
  }

  /** Background jobs (database, app list) run on worker threads: let them finish, up to 10 s. */
  public static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1000; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) {
        return;
      }
      Thread.sleep(10);
    }
    throw new AssertionError("background work did not finish");
  }
}
