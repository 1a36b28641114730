package app.cleaner.misc;

import app.coroutine.Continuation2;

/**
 * A suspending call that is entered again, through resume, when its continuation is resumed.
 */
public interface SuspendingOperation {
    Object resume(Object argument, Continuation2 continuation);
}
