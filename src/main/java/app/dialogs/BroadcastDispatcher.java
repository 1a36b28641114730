/*
 * A single broadcast receiver whose behaviour is chosen by the integer kind fixed at construction.
 * Kind 0 clears two shared flags under a lock and then reloads through LifecycleUtils. Kind 1
 * calls d_2.G(). Any other kind copies battery extras from the intent into static fields of
 * BatteryState.
 */
package app.dialogs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.zr;

import app.cleaner.misc2.BatteryState;
import app.emoji.LifecycleUtils;

public final class BroadcastDispatcher extends BroadcastReceiver {
    public final int kind;

    /**
     * The no-argument constructor selects kind 0, the branch that resets the logging flags.
     */
    public BroadcastDispatcher() {
        this.kind = 0;
    }

    public BroadcastDispatcher(int type) {
        this.kind = type;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                // Ad debug logging flags are reset and reloaded
                synchronized (zr.b) {
                    zr.c = false;
                    zr.d = false;
                    AdLogger.log("Ad debug logging enablement is out of date.");
                }
                // The reload runs after the synchronized block, so the lock on zr.b is not held
                // while it executes.
                LifecycleUtils.reload(context);
                break;
            case 1:
                d_2.G();
                break;
            default:
                // Battery status broadcast
                if (intent != null) {
                    BatteryState.level = intent.getIntExtra("level", 0);
                    BatteryState.status = intent.getIntExtra("status", -1);
                    BatteryState.voltage = intent.getIntExtra("voltage", 0);
                    // Temperature arrives as an integer in tenths of a degree, so an extra of 253
                    // becomes 25.3f, and a missing extra gives 0.0f.
                    BatteryState.temperature = ((float) intent.getIntExtra("temperature", 0)) / 10.0f;
                    BatteryState.plugged = intent.getIntExtra("plugged", -1);
                    String str = intent.getStringExtra("technology");
                    if (str == null) {
                        str = "unknown";
                    }
                    BatteryState.technology = str;
                    BatteryState.health = intent.getIntExtra("health", -1);
                }
                break;
        }
    }
}
