/*
 * Suspension frame for the scan coroutine in CleanerViewModel: it keeps the value it is resumed
 * with and its label, then re-enters runScan with itself so the scan continues from where it
 * stopped.
 */
package junk;

import app.coroutine.d_2;
import jd.c_2;

public final class ContinuationState extends c_2 {
    public final CleanerViewModel owner;
    public int label;
    public Object result;

    public ContinuationState(CleanerViewModel cleanerViewModel, d_2 continuation) {
        super(continuation);
        this.owner = cleanerViewModel;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // marks the continuation as resumed before re-entering the scan
        this.label |= Integer.MIN_VALUE;
        return this.owner.runScan(this);
    }
}
