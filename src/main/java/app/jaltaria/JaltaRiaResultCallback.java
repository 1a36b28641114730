/*
 * Turns a finished scan into the JaltaRiaActivity's display. It labels each entry, stores the
 * entries in both the activity and its JaltaRiaView, and builds one proportional rect per entry.
 * It then generates 50 block points, redraws the view, hides the scanning indicators and fades in
 * the clean action. onScanStarted does nothing, so all the work happens in onScanFinished.
 */
package app.jaltaria;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.jaltaria.JaltaRiaActivity;
import com.velvonor.cleaner.biz.jaltaria.JaltaRiaView;

import core.AppContext;
import app.scan.ScanResult;
import app.scan.UsageInfo;
import app.scanner.ScanCallback;

import fd.k_2;

import java.util.ArrayList;

public final class JaltaRiaResultCallback implements ScanCallback {
    public final JaltaRiaActivity activity;

    public JaltaRiaResultCallback(JaltaRiaActivity jaltaRiaActivity) {
        this.activity = jaltaRiaActivity;
    }

    @Override
    public final void onScanStarted() {
    }

    @Override
    public final void onScanFinished(ScanResult result) {
        i8.f_2.i(result, "result");
        int noFlags = JaltaRiaActivity.NO_FLAGS;
        JaltaRiaActivity jaltaRiaActivity = this.activity;
        jaltaRiaActivity.getClass();
        // The method returns before touching any view once AppContext reports the activity as
        // finishing or destroyed.
        if (AppContext.isFinishingOrDestroyed(jaltaRiaActivity)) {
            return;
        }
        UsageInfo usage = result.usage;
        ArrayList entries;
        // The copy is made while holding the lock on usage.entries, and every loop below reads
        // only the copy, so the lock is not held while views are updated.
        synchronized (usage.entries) {
            entries = new ArrayList<>(usage.entries);
        }
        // Each entry's text goes to the view with id "label1", "label2", ...
        int index = 0;
        for (Object next : entries) {
            int labelNumber = index + 1;
            if (index < 0) {
                ha.a_2.I();
                throw null;
            }
            Pair pair = (Pair) next;
            TextView textView = (TextView) jaltaRiaActivity.findViewById(jaltaRiaActivity.getResources()
                    .getIdentifier("label" + labelNumber, "id", "com.example.cleaner"));
            if (textView != null) {
                textView.setText((CharSequence) pair.second);
            }
            index = labelNumber;
        }
        // The activity's list is replaced, not appended to, so repeated scans do not pile up
        // entries.
        jaltaRiaActivity.items.clear();
        jaltaRiaActivity.items.addAll(entries);
        JaltaRiaView jaltaRiaView = jaltaRiaActivity.jaltaRiaView;
        if (jaltaRiaView == null) {
            // A null jaltaRiaView stops here after the entries are already stored in the activity,
            // but before the view is updated.
            i8.f_2.C("jaltaRiaView");
            throw null;
        }
        ArrayList newData = jaltaRiaActivity.items;
        int initialState = JaltaRiaView.INITIAL_STATE;
        i8.f_2.i(newData, "newData");
        ArrayList viewItems = jaltaRiaView.items;
        viewItems.clear();
        viewItems.addAll(newData);
        Rect bounds = jaltaRiaView.bounds;
        int left = bounds.left;
        double total = 0.0d;
        for (Pair pair : (ArrayList<Pair>) newData) {
            // The total is the sum of each pair's first value, and each share below divides by it.
            total += (double) ((Number) pair.first).floatValue();
        }
        jaltaRiaView.diskRects.clear();
        // One rect per entry, its width proportional to the entry's share of the total
        for (Pair pair : (ArrayList<Pair>) viewItems) {
            ArrayList diskRects = jaltaRiaView.diskRects;
            Rect rect = new Rect();
            double share = ((Number) pair.first).doubleValue() / total;
            rect.left = left;
            // For example, with values 30 and 70 and a width of 200 starting at 0, the first rect
            // spans 0 to 60. The second starts at 60 and ends at (int)(0.7*200+60), which is 200.
            rect.right = (int) (share * bounds.width() + left);
            rect.top = bounds.top;
            rect.bottom = bounds.bottom;
            int width = rect.width();
            // A total of 0 gives a NaN share, and the int cast turns NaN into a right edge of 0.
            // Clamping the width to 0 keeps left from moving backwards in that case.
            if (width < 0) {
                width = 0;
            }
            left += width;
            diskRects.add(rect);
        }
        ArrayList blocks = jaltaRiaView.blocks;
        blocks.clear();
        int tallCount = 0;
        int mediumCount = 0;
        int blockIndex = 0;
        // 50 random blocks: 24 in the first half of the width, 26 in the second,
        // with at most two tall ones (height >= 14) per half
        while (true) {
            // Both counters are reset at block 24, so the second half gets its own allowance of
            // taller heights.
            if (blockIndex == 24) {
                tallCount = 0;
                mediumCount = 0;
            }
            int height;
            // Which range is used depends on the counters. After heights 15, 9 and 16, tallCount
            // is 2 and mediumCount is 1, so the next block uses the (4, 14) call.
            if (tallCount < 2) {
                height = qd.d_2.c.d(4, 18);
            } else if (mediumCount < 2) {
                height = qd.d_2.c.d(4, 14);
            } else {
                height = qd.d_2.c.d(4, 6);
            }
            if (height >= 14) {
                tallCount++;
            } else if (height >= 8) {
                mediumCount++;
            }
            int width = bounds.width();
            // Dividing by 49 maps the drawn value onto the width. With a width of 490, a value of
            // 24 gives 24/49 of the width, so x is bounds.left plus 240.
            float position = (float) (blockIndex < 24 ? qd.d_2.c.d(0, 24) : qd.d_2.c.d(24, 49)) / 49;
            blocks.add(new Point(bounds.left + (int) (position * width), height));
            if (blockIndex == 49) {
                break;
            }
            blockIndex++;
        }
        if (blocks.size() > 1) {
            // The blocks are reordered using g0.h_2(11) before the view draws them.
            k_2.H0(blocks, new g0.h_2(11));
        }
        // invalidate is called only after the items, rects and blocks have all been rebuilt, so
        // the next draw sees a consistent set.
        jaltaRiaView.invalidate();
        jaltaRiaActivity.findViewById(R.id.pb_scanning).setVisibility(8);
        jaltaRiaActivity.findViewById(R.id.tv_scanning).setVisibility(8);
        View cleanAction = jaltaRiaActivity.findViewById(R.id.action_clean);
        // The clean action is set to alpha 0 before it is made visible, so it fades in instead of
        // flashing at full opacity.
        cleanAction.setAlpha(0.0f);
        cleanAction.setVisibility(0);
        cleanAction.animate().alpha(1.0f).start();
    }
}
