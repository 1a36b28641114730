/*
 * Wraps a native ad so the AdView destroy() hook can release it. For kind 1, built from a
 * MaxNativeAdView, its loader and the loaded MaxAd, destroy frees the ad through the loader and
 * then the loader itself. For kind 0, built from an ApiVersion and two NativeAdHolders, destroy
 * logs when Utils.enabled is set and calls zzc() on the second holder's nativeAdView. A
 * RemoteException from that call is reported through AdLogger and not rethrown.
 */
package ads;

import android.os.RemoteException;
import android.util.Log;

import ads.AdView;

import app.ads.applovin.ApplovinAdapter;
import app.dialogs.AdLogger;
import app.util2.Utils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.internal.ads.ug;

import adsdk.ApiVersion;

import admobnative.NativeAdHolder;

public final class NativeAdDestroyer
extends AdView {
    /**
     * 1 for the loader-based ad; 0 for the holder-based one, and any value but 1 uses the kind-0
     * path.
     */
    public final int kind;
    /**
     * The loader for kind 1; for kind 0 the second NativeAdHolder, while the first one goes to the
     * superclass.
     */
    public final Object target;
    public final Object payload;

    public NativeAdDestroyer(MaxNativeAdView maxNativeAdView, MaxNativeAdLoader maxNativeAdLoader, MaxAd maxAd) {
        super(maxNativeAdView);
        this.kind = 1;
        this.target = maxNativeAdLoader;
        this.payload = maxAd;
        int defaultCode = ApplovinAdapter.DEFAULT_CODE;
    }

    public NativeAdDestroyer(ApiVersion apiVersion, NativeAdHolder nativeAdHolder, NativeAdHolder nativeAdHolder2) {
        super(nativeAdHolder);
        this.kind = 0;
        this.payload = apiVersion;
        this.target = nativeAdHolder2;
        if (!Utils.enabled) return;
        Log.i("AdmobLoader", "Create NativeAd: " + this);
    }

    @Override
    public final void destroy() {
        int n = this.kind;
        Object object = this.target;
        switch (n) {
            default: {
                MaxNativeAdLoader loader = (MaxNativeAdLoader) object;
                // The ad is released through its loader before the loader itself is destroyed.
                loader.destroy((MaxAd) this.payload);
                loader.destroy();
                return;
            }
            case 0:
        }
        if (Utils.enabled) {
            Log.i("AdmobLoader", "Destroy NativeAd: " + this);
        }
        ug nativeAdView = ((NativeAdHolder) object).nativeAdView;
        // A holder without a nativeAdView has nothing to release, so destroy ends after the log
        // line.
        if (nativeAdView == null) return;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            nativeAdView.zzc();
        }
        catch (RemoteException remoteException) {
            AdLogger.error("Unable to destroy native ad view", remoteException);
        }
    }
}
