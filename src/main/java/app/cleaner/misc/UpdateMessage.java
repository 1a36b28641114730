package app.cleaner.misc;

import jobs.DeferredJob;

/**
 * A data-store update request; completion receives its result.
 */
public class UpdateMessage {
    public final DeferredJob completion;

    public UpdateMessage(DeferredJob completion) {
        this.completion = completion;
    }
}
