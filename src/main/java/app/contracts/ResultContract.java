package app.contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.g0_2;

import app.util3.f_2;

/**
 * Turns an input into an {@link Intent} to launch and parses the result that comes back.
 */
public abstract class ResultContract extends ActivityResultContract<Object, Object> {

    public abstract Intent createIntent(ComponentActivity context, Object input);

    /**
     * Returns null by default. Subclasses override this to answer without launching.
     */
    public g0_2 getSynchronousResult(
            ComponentActivity context, Object input) {
        f_2.i(context, "context");
        return null;
    }

    public abstract Object parseResult(Intent intent, int resultCode);

    // The result registry launches through these; it passes the hosting ComponentActivity.
    @Override
    public Intent createIntent(Context context, Object input) {
        return createIntent((ComponentActivity) context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return parseResult(intent, resultCode);
    }
}
