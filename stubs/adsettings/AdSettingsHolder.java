// Stand-in for the Google Mobile Ads SDK's settings holder: its flag store (flags) is never set
// up here, since the SDK is not used.
package adsettings;

import com.google.android.gms.internal.ads.je_2;

public final class AdSettingsHolder {
    public static final AdSettingsHolder instance = new AdSettingsHolder();

    public je_2 flags;

    private AdSettingsHolder() {
    }
}
