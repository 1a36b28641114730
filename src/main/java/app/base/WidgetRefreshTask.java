/*
 * A timer task whose every run makes the single static call d_2.G.
 */
package app.base;

import java.util.TimerTask;

public final class WidgetRefreshTask extends TimerTask {
    @Override
    public final void run() {
        com.bumptech.glide.d_2.G();
    }
}
