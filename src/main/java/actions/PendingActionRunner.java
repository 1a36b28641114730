package actions;

import android.content.Context;
import android.content.Intent;

/**
 * kind 1: the click on a hidden notification whose own intent is gone: opens the app that posted
 * it (extra_pkg_name of the intent), when it can be launched.
 */
public final class PendingActionRunner implements Runnable {
    public final int kind;
    public final Intent intent;
    public final Context context;

    public PendingActionRunner(int kind, Intent intent, Context context) {
        this.kind = kind;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void run() {
        String packageName = intent.getStringExtra("extra_pkg_name");
        if (packageName == null || packageName.isEmpty()) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null) {
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);
    }
}
