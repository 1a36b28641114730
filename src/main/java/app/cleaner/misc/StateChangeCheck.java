/*
 * Suspending two-argument check that reports whether the store state is unchanged. create makes a
 * fresh copy bound to the incoming state as previousState, and invokeSuspend compares that state
 * with the store captured at construction.
 */
package app.cleaner.misc;

import app.util2.Utils;
import continuations.SuspendingLambda;
import kotlin.Unit;
import app.coroutine.Continuation2;
import kotlin.jvm.functions.Function2;

public final class StateChangeCheck extends SuspendingLambda implements Function2 {
    public java.lang.Object previousState;
    public final StoreState store;

    public StateChangeCheck(StoreState storeState, Continuation2 continuation) {
        super(2, continuation);
        this.store = storeState;
    }

    @Override
    public final Continuation2 create(java.lang.Object state, Continuation2 continuation) {
        StateChangeCheck stateChangeCheck = new StateChangeCheck(this.store, continuation);
        stateChangeCheck.previousState = state;
        return stateChangeCheck;
    }

    @Override // functions.Function2
    public final java.lang.Object invoke(java.lang.Object state, java.lang.Object continuation) {
        // A new instance is made for each call, so previousState from one comparison never leaks
        // into another.
        return ((StateChangeCheck) create((StoreState) state, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // continuations.SuspendingLambda
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        // A failed result is rethrown here before any comparison.
        Utils.throwOnFailure(result);
        StoreState previous = (StoreState) this.previousState;
        StoreState current = this.store;
        // True only for the very same object, compared by reference, and only when the store is
        // neither initial nor final. For example, an identical InitialStoreState still gives
        // false.
        java.lang.Object valueOf = Boolean.valueOf(!(current instanceof InitialStoreState) && !(current instanceof FinalStoreState) && previous == current);
        return valueOf;
    }
}
