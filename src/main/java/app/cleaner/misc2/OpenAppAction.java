/*
 * Zero-argument callback that, when invoked, asks CommonUtils to open the app settings screen
 * using the stored Context, then returns Unit. It extends Lambda and implements Function0, so
 * Kotlin code can call it as a function that takes no arguments.
 */
package app.cleaner.misc2;

import android.content.Context;

import app.util3.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenAppAction extends Lambda implements Function0 {
    public final int actionId;
    public final Context context;

    /**
     * super(0) declares the arity of zero arguments that Function0 expects.
     */
    public OpenAppAction(Context context, int actionId) {
        super(0);
        this.actionId = actionId;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Unit is returned so that a caller expecting a function that returns Unit still receives
        // a value.
        Unit unit = Unit.INSTANCE;
        Context appContext = this.context;
        int id = this.actionId;

        // Every branch does the same thing. Whatever the actionId, it opens the settings page for
        // package "com.example.cleaner" with false as the last argument.
        switch (id) {
            case 0:
                switch (id) {
                    case 0:
                        CommonUtils.openAppSettings(appContext, "com.example.cleaner", false);
                        break;
                    default:
                        CommonUtils.openAppSettings(appContext, "com.example.cleaner", false);
                        break;
                }
                return unit;
            default:
                switch (id) {
                    case 0:
                        CommonUtils.openAppSettings(appContext, "com.example.cleaner", false);
                        break;
                    default:
                        CommonUtils.openAppSettings(appContext, "com.example.cleaner", false);
                        break;
                }
                return unit;
        }
    }
}
