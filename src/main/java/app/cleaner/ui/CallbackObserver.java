package app.cleaner.ui;

import androidx.lifecycle.Observer;

import app.function.ValueCallback;

/**
 * Adapts a ValueCallback so it can observe the view model's live values.
 */
public final class CallbackObserver implements Observer {
    public final int id;
    public final ValueCallback callback;

    public CallbackObserver(int i, ValueCallback callback) {
        this.id = i;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // The id only tells the call sites apart; each one forwards the value to its callback.
        this.callback.invoke(obj);
    }
}
