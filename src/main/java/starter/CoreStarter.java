package starter;

import android.content.Context;
import android.content.Intent;

import com.velvonor.cleaner.alive.CoreService;
import com.velvonor.cleaner.storage.CleanerPref;

/**
 * Starts the keep-alive core service (CoreService).
 */
public final class CoreStarter {
    private CoreStarter() {
    }

    /**
     * force starts it even before the privacy consent; otherwise it waits for the consent, since
     * the core service posts recommendations.
     */
    public static void start(Context context, boolean force) {
        if (!force && !CleanerPref.INSTANCE.getAgreePrivacy()) {
            return;
        }
        try {
            context.startService(new Intent(context, CoreService.class));
        } catch (Exception ignored) {
            // a start from the background may be refused; the next trigger tries again
        }
    }
}
