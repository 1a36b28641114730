/*
 * Starts a count animation on one text view of a floating view, chosen by a mode code, and passes
 * along a delay and a completion callback. The four values are captured at construction, so the
 * work can be posted or scheduled and run later.
 */
package analyzer.ui;

import android.widget.TextView;

import com.velvonor.cleaner.R;
import com.velvonor.lib.fileanalyzer.view.RedundantFileFloatingView;

public final class DelayedTextAnimator implements Runnable {
    public final int mode;
    public final RedundantFileFloatingView owner;
    public final int delay;
    public final Runnable callback;

    public DelayedTextAnimator(RedundantFileFloatingView redundantFileFloatingView, int delay, Runnable runnable, int mode) {
        this.mode = mode;
        this.owner = redundantFileFloatingView;
        this.delay = delay;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        final RedundantFileFloatingView redundantFileFloatingView = this.owner;
        int delay = this.delay;
        Runnable runnable = this.callback;
        // mode 0 animates the log file count, any other mode the empty folder count
        switch (mode) {
            case 0: {
                TextView textView = (TextView)redundantFileFloatingView.findViewById(R.id.log_file);
                // The third argument is fixed at 0 in both branches; only the target view differs,
                // while delay and callback pass through unchanged.
                redundantFileFloatingView.animateCount(textView, delay, 0, runnable);
                break;
            }
            default: {
                TextView textView = (TextView)redundantFileFloatingView.findViewById(R.id.empty_folder);
                redundantFileFloatingView.animateCount(textView, delay, 0, runnable);
            }
        }
        return;
    }
}
