/*
 * View model base holding the clean state, the result list and a count, each exposed under a
 * second name that refers to the same l0_2 object. The constructor puts IDLE into the state.
 * startClean puts CLEANING there and passes a CleanupJob for this model, with the model's scope
 * from LifecycleUtils, to com.bumptech.glide.c_2.t. Subclasses supply runScan and runClean, which
 * take a Continuation.
 */
package app.cleaner.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.l0_2;

import app.emoji.LifecycleUtils;

import kotlin.coroutines.Continuation;

public abstract class CleanViewModel extends ViewModel {
    public abstract Object runScan(Continuation continuation);
    public abstract Object runClean(Continuation<? super java.util.List> continuation);

    public final l0_2 mutableState = new l0_2();
    public final l0_2 state = mutableState;

    public final l0_2<java.util.List> mutableResult = new l0_2<>();
    public final l0_2<java.util.List> result = mutableResult;

    public final l0_2 mutableCount = new l0_2();
    public final l0_2 count = mutableCount;
    public boolean resultShown, scanAnimationDone, adShowing, completeShown;

    /** Stops the work in progress; the base model has none. */
    public void cancelAll() {
    }

    public final void setState(CleanState state) {
        mutableState.k(state);
    }

    public CleanViewModel() {
        mutableState.k(CleanState.IDLE);
    }

    public final void startClean() {
        mutableState.k(CleanState.CLEANING);
        com.bumptech.glide.c_2.t(LifecycleUtils.viewModelScope(this), null, new CleanupJob(this, null), 3);
    }
}
