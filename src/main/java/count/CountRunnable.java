/*
 * When run, animates the owner view's temp-file text from count down to 0 through animateCount,
 * with no end callback.
 */
package count;

import android.widget.TextView;

import com.velvonor.cleaner.R;
import com.velvonor.lib.fileanalyzer.view.RedundantFileFloatingView;

/**
 * Last step of the redundant-file countdown: the temp-file count runs down to 0 (kind 8).
 */
public final class CountRunnable implements Runnable {
    public final RedundantFileFloatingView owner;
    public final int count;
    public final int kind;

    public CountRunnable(RedundantFileFloatingView owner, int count, int kind) {
        this.owner = owner;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Looked up on each run rather than kept, so the runnable holds only the owner.
        TextView textView = owner.findViewById(R.id.tmp_file);
        owner.animateCount(textView, count, 0, null);
    }
}
