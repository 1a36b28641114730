/*
 * A NotificationHelper subclass with a fixed notification id and a static defaultKind of 0.
 */
package app.jaltaria;

import android.content.Context;

import app.cleaner.ui.NotificationHelper;

public final class JaltaRiaTool extends NotificationHelper {
    public static final int defaultKind;

    static {
        defaultKind = 0;
    }

    public JaltaRiaTool(Context context) {
        super(context);
        i8.f_2.i(context, "context");
    }

    @Override
    public final int getId() {
        // Every instance returns this same constant, so all instances use one id.
        return 211007;
    }
}
