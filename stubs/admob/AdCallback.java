// Stand-in for AdMob's banner ad view: an empty view. AdMob is not used here.
package admob;

import android.content.Context;
import android.widget.FrameLayout;

public class AdCallback extends FrameLayout {
    public AdCallback(Context context) {
        super(context);
    }
}
