package nativead;

import android.content.Context;

import app.ads.base.AdUnitInfo;
import app.util.AppUtils;

/**
 * Loads and shows ads for a slot. No ad network is available here, so every load answers the
 * listener with a failure (no fill).
 */
public final class StringFormatter {
    static final String NO_FILL = "no fill";

    private StringFormatter() {
    }

    /** Loads the ad of the slot; the listener hears the outcome. */
    public static void load(Context context, AdUnitInfo unit, AppUtils listener) {
        if (listener != null) {
            listener.onMessage(NO_FILL);
        }
    }

    /** Loads the ad of the slot named by the id (placement name or unit id). */
    public static void load(Context context, String unitId, AppUtils listener) {
        load(context, new AdUnitInfo(unitId, unitId, 0), listener);
    }

    public static void loadAd(Context context, AdUnitInfo unit, AppUtils listener) {
        load(context, unit, listener);
    }

    public static void loadNativeAd(Context context, AdUnitInfo unit, AppUtils listener) {
        load(context, unit, listener);
    }

    /** Loads the slot's ad to show it at once. */
    public static void showAd(Context context, AdUnitInfo unit, AppUtils listener) {
        load(context, unit, listener);
    }
}
