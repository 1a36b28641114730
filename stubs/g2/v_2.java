// Stand-in for the operation interface of the WorkManager library (obfuscated g2.v_2).
package g2;

import com.google.android.gms.internal.measurement.p3_2;

public interface v_2 {
    /** The success state; the stand-in has none to report. */
    p3_2 o0 = null;
}
