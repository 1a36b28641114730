// Stand-in for the ad network's show-ad callback (obfuscated z9.l_2).
package z9;

import android.app.Activity;

public interface l_2 {
    void a(Activity activity, m_2 listener);
}
