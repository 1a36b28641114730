package com.velvonor.cleaner.pro;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.biz.home.MainActivity;
import com.velvonor.cleaner.storage.CleanerPref;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TproDebugTest {
  @Rule public TemporaryFolder sdcard = new TemporaryFolder();
  @Test public void t() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    CleanerPref.INSTANCE.setAgreePrivacy(true);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    View root = main.getWindow().getDecorView();
    RecyclerView grid = main.findViewById(R.id.recycler_view);
    View drawer = main.findViewById(R.id.drawer_container);
    System.out.println("DBG decor " + root.getWidth() + "x" + root.getHeight() + " laid=" + root.isLaidOut() + " attached=" + root.isAttachedToWindow());
    System.out.println("DBG grid " + grid.getWidth() + "x" + grid.getHeight() + " children=" + grid.getChildCount() + " lm=" + grid.getLayoutManager() + " adapter=" + grid.getAdapter().getItemCount());
    System.out.println("DBG drawer " + drawer.getWidth() + "x" + drawer.getHeight() + " left=" + drawer.getLeft());
    main.findViewById(R.id.drawer_layout).requestLayout();
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("DBG grid2 " + grid.getWidth() + "x" + grid.getHeight() + " children=" + grid.getChildCount());
  }
}
