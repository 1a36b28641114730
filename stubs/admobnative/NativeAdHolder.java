// Stand-in for AdMob's native ad view: an empty view with its delegate. AdMob is not used here.
package admobnative;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.ug;

public class NativeAdHolder extends FrameLayout {
    public ug nativeAdView;

    public NativeAdHolder(Context context) {
        super(context);
    }
}
