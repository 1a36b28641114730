package o9;

import kotlin.coroutines.Continuation;

/**
 * The continuation a store update resumes with its result.
 */
public interface n_2 extends Continuation {
}
