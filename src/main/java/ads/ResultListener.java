package ads;

import app.util.AppUtils;

/**
 * The listener a screen passes when it loads an ad; each hook does nothing until a screen
 * overrides it. adType is the format the listener expects: 0 a full-screen ad (onDataReady
 * gets it), 1 a native or banner ad (onStateChanged gets its view).
 */
public abstract class ResultListener extends AppUtils {
    public final int adType;

    public ResultListener(int adType) {
        this.adType = adType;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onAdLoaded(com.applovin.exoplayer2.dispatch.n_2 ad) {
    }

    @Override
    public void onDataReady(ResultListener2 ad) {
    }

    @Override
    public void onStateChanged(AdView ad) {
    }

    @Override
    public void onMessage(String result) {
    }

    @Override
    public void onItemSelected(AdError adInfo) {
    }
}
