// Stand-in for the Google Mobile Ads SDK's settings holder (obfuscated m5.q_2): its flags (c) answer as the SDK's flag stand-in does.
package m5;

import com.google.android.gms.internal.ads.je_2;

public final class q_2 {
    public static final q_2 d = new q_2();

    public final je_2 c = new je_2();

    private q_2() {
    }
}
