package bindings;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvonor.cleaner.biz.device_info.ProgressInfoView;

/**
 * The views of progress_info_card in ProgressInfoView: root (first), icon (second), progress bar
 * (third), progress text (fourth), summary (fifth) and title (sixth); kind names the layout.
 */
public final class MultiViewBinding {
    public final ProgressInfoView first;
    public final ImageView second;
    public final ProgressBar third;
    public final TextView fourth;
    public final TextView fifth;
    public final TextView sixth;
    public final int kind;

    public MultiViewBinding(ProgressInfoView first, ImageView second, ProgressBar third, TextView fourth,
                            TextView fifth, TextView sixth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.kind = kind;
    }
}
