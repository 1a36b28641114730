/*
 * Base service that wraps its base context through StreamUtils.wrapContext and reapplies
 * LifecycleUtils.updateConfiguration both when created and on each configuration change.
 */
package app.cleaner.ui;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import app.emoji.LifecycleUtils;

import app.support.StreamUtils;

public abstract class BaseService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        LifecycleUtils.updateConfiguration(this);
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(StreamUtils.wrapContext(base));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null from onBind means clients cannot bind to the service.
        return null;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LifecycleUtils.updateConfiguration(this);
    }
}
