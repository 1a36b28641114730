package app.cleaner.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a one-argument function so it can observe the view model's live values.
 */
public final class CallbackObserver implements Observer {
    public final int id;
    public final Function1 callback;

    public CallbackObserver(int i, Function1 callback) {
        this.id = i;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // The id only tells the call sites apart; each one forwards the value to its callback.
        this.callback.invoke(obj);
    }
}
