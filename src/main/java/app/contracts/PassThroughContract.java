package app.contracts;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.util3.f_2;

/**
 * Contract that launches the given intent as it is and wraps the returned result code and data.
 */
public final class PassThroughContract extends ResultContract {

    /**
     * Returns the caller's Intent object itself, so its action and extras are launched unchanged.
     */
    @Override
    public final Intent createIntent(ComponentActivity context,
                               Object intent) {
        Intent input = (Intent) intent;
        f_2.i(context, "context");
        f_2.i(input, "input");
        return input;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // The result code is not checked, so cancelled launches are wrapped the same way.
        return new androidx.activity.result.a_2(intent, resultCode);
    }
}
