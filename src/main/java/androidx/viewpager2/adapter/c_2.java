package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

import com.velvonor.cleaner.biz.notification_hide.statistics.view.ViewPagerIndicator;

/**
 * Page-change callback; kind 2 drives a ViewPagerIndicator: redraws it on a page change, shows it
 * while the pager is dragged and fades it out 1.5 s after the pager settles.
 */
public final class c_2 extends ViewPager2.OnPageChangeCallback {
    public final Object owner;
    public final int kind;

    public c_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        ViewPagerIndicator indicator = (ViewPagerIndicator) owner;
        indicator.invalidate();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        ViewPagerIndicator indicator = (ViewPagerIndicator) owner;
        // IndicatorFadeRunnable kind 1 (fadeOutRunnable) shows the indicator, kind 0
        // (fadeInRunnable) hides it.
        indicator.removeCallbacks(indicator.fadeInRunnable);
        indicator.removeCallbacks(indicator.fadeOutRunnable);
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            indicator.postDelayed(indicator.fadeInRunnable, 1500L);
        } else {
            indicator.post(indicator.fadeOutRunnable);
        }
    }
}
