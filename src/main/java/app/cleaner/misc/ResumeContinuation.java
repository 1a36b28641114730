/*
 * Holds the resumed value and label for a suspended call made by SuspendingOperation. When
 * resumed, it stores the value, flags the label and re-enters owner.resume with itself, so the
 * operation carries on from its saved state.
 */
package app.cleaner.misc;

import continuations.ContinuationBase;
import app.coroutine.Continuation2;

public final class ResumeContinuation extends ContinuationBase {
    public java.lang.Object result;
    public int resultLabel;
    public final SuspendingOperation owner;

    public ResumeContinuation(SuspendingOperation operation, Continuation2 continuation) {
        super(continuation);
        this.owner = operation;
    }

    @Override // continuations.ContinuationBase
    public final java.lang.Object invokeSuspend(java.lang.Object value) {
        this.result = value;
        // set the label's sign bit before re-entering the owner
        this.resultLabel |= 0x80000000;
        java.lang.Object objResume = this.owner.resume(null, this);
        return objResume;
    }
}
