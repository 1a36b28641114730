/*
 * Fades a view-pager indicator when run. Kind 0 animates its alpha to 0 with a listener attached.
 * Any other kind first makes it visible, then animates alpha to 1 with the listener cleared, so
 * the fade-out's listener is not reused for the fade-in.
 */
package ui.indicator;

import androidx.appcompat.widget.d_2;

import com.velvonor.cleaner.biz.notification_hide.statistics.view.ViewPagerIndicator;

public final class IndicatorFadeRunnable implements Runnable {
    public final int kind;
    public IndicatorFadeRunnable(ViewPagerIndicator indicator, int kind){
        this.kind = kind;
        this.indicator=indicator;
    }
    public final ViewPagerIndicator indicator;
    @Override
    public final void run(){
        int i=kind;
        ViewPagerIndicator indicator=this.indicator;
        switch (i) {
            case 0: {
                int i2 = ViewPagerIndicator.defaultPosition;
                indicator.animate().alpha(0.0f).setListener(new d_2(indicator, 9)).start();
                return;
            }
            default: {
                int i3 = ViewPagerIndicator.defaultPosition;
                indicator.setVisibility(0);
                indicator.animate().alpha(1.0f).setListener(null).start();
            }
        }
    }
}
