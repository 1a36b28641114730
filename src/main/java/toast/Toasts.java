package toast;

import android.content.Context;
import android.widget.Toast;

/** Short toasts. */
public final class Toasts {
    private Toasts() {
    }

    public static void show(Context context, int textRes) {
        Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show();
    }
}
