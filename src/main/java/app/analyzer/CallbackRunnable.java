package app.analyzer;

import app.icons.IconCallback;

/**
 * Hands an export result code to its callback on the thread that runs it.
 */
public final class CallbackRunnable implements Runnable {
    public final IconCallback callback;
    public final int code;

    public CallbackRunnable(IconCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        callback.onResult(code);
    }
}
