package com.velvonor.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.startup.InitializationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The start command (README): starts the app under Robolectric as a phone would, from the manifest's launcher
 * intent (Robolectric has already created the manifest's Application), idles the main looper, then prints the
 * activity it reached and its visible texts and saves a screenshot under target/. On a first run the splash asks
 * for privacy consent: the start taps its agree control, as a person would, and lets the splash run. Each activity
 * that a screen starts is followed the same way. It asserts nothing: it shows what the program does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    // a phone has shared storage
    File sdcard = new File("target/start-sdcard");
    sdcard.mkdirs();
    ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
    ShadowEnvironment.addExternalDir(sdcard.getPath());
    Application app = RuntimeEnvironment.getApplication();
    // and a phone's memory and storage figures (Robolectric's host reports none): 4 GB of RAM with
    // 1.5 GB free, 64 GB of storage (4 KB blocks) with 24 GB free
    ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
    memory.totalMem = 4L << 30;
    memory.availMem = 3L << 29;
    shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    ShadowStatFs.registerStats(sdcard.getAbsoluteFile(), 16_000_000, 6_000_000, 6_000_000);
    // a phone runs the manifest's startup provider (WorkManager and the other library initializers)
    Robolectric.buildContentProvider(InitializationProvider.class).create(app.getPackageName() + ".androidx-startup");
    System.out.println("== application: " + app.getClass().getName());
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (intent == null) {
      System.out.println("== no launcher activity in the manifest");
      return;
    }
    for (int screen = 1; intent != null && screen <= 5; screen++) {
      Class<? extends Activity> cls =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      show(activity, screen);
      View agree = activity.findViewById(
          activity.getResources().getIdentifier("button", "id", activity.getPackageName()));
      if (agree != null && agree.isShown()) {
        System.out.println("== taps the agree control, waits 30 s");
        agree.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
      }
      intent = shadowOf(app).getNextStartedActivity();
      if (intent != null && intent.getComponent() == null) {
        System.out.println("== it asks for " + intent);
        intent = null;
      }
    }
  }

  private static void show(Activity activity, int screen) throws Exception {
    System.out.println("== screen " + screen + ": " + activity.getClass().getName()
        + (activity.isFinishing() ? " (finishing)" : ""));
    View root = activity.getWindow().getDecorView();
    List<String> texts = new ArrayList<>();
    collectTexts(root, texts);
    for (String t : texts) System.out.println("   text: " + t);
    int w = root.getWidth() > 0 ? root.getWidth() : 480;
    int h = root.getHeight() > 0 ? root.getHeight() : 800;
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File out = new File("target/start-screen-" + screen + ".png");
    try (FileOutputStream os = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    System.out.println("   screenshot: " + out.getPath());
  }

  private static void collectTexts(View v, List<String> out) {
    if (!v.isShown()) return;
    if (v instanceof TextView) {
      CharSequence t = ((TextView) v).getText();
      if (t != null && t.length() > 0) out.add(t.toString());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), out);
    }
  }
}
