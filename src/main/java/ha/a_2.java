package ha;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.coroutine.h_2;
import kotlin.ResultKt;
import kotlinx.coroutines.Job;

/**
 * Helpers emitted by the Kotlin compiler: result checks, index overflow, job cancel, context
 * merge and read-only lists.
 */
public final class a_2 {
    private a_2() {
    }

    /** Throws the failure a resumed result holds. */
    public static void K(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void I() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** Cancels the job. */
    public static void b(Object job) {
        if (job instanceof Job) {
            ((Job) job).cancel(null);
        }
    }

    /** The context of a new coroutine: the parent's elements with the added ones. */
    public static h_2 n(h_2 parent, h_2 added, boolean newCoroutine) {
        return parent.d(added);
    }

    /** The list as a read-only list of the smallest form. */
    public static List z(ArrayList list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                return list;
        }
    }
}
