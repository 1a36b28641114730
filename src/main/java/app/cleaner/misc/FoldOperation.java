/*
 * Supplies two-argument operations chosen by kind, used as fold steps over coroutine context
 * elements and as completion callbacks. Kind 0 fails a pending DataStore update, kind 2 joins
 * element names, and kinds 3 and 4 merge a context with an element through combine. Kinds 5 to 9
 * pass their first argument through, count up, or cast it. Shared instances exist for kinds 0 and
 * 2 to 9, and kind 1 is reached only through the constructor.
 */
package app.cleaner.misc;

import java.util.concurrent.CancellationException;

import app.util3.Intrinsics;
import completion.CompletionSymbols;
import kotlin.Unit;
import app.coroutine.CombinedContext;
import coroutines.ContextInterceptor;
import app.coroutine.CoroutineContext;
import app.coroutine.CoroutineContextElement;
import app.coroutine.EmptyContext;
import kotlin.jvm.functions.Function2;
import interception.ServiceKeys;
import jobs.CompletedWithError;
import jobs.DeferredJob;
import jobs.JobBase;
import lambdas.LambdaBase;
import state.FoldState;
import strings.ResStrings;

public final class FoldOperation extends LambdaBase implements Function2 {
    public static final FoldOperation DATA_STORE_GUARD = new FoldOperation(0);
    public static final FoldOperation JOIN_NAMES = new FoldOperation(2);
    public static final FoldOperation COMBINE_CONTEXTS = new FoldOperation(3);
    public static final FoldOperation COMBINE_ELEMENTS = new FoldOperation(4);
    public static final FoldOperation CONST_TRUE = new FoldOperation(5);
    public static final FoldOperation INCREMENT = new FoldOperation(6);
    public static final FoldOperation IDENTITY = new FoldOperation(7);
    public static final FoldOperation CONST_NULL = new FoldOperation(8);
    public static final FoldOperation CAST_CONTEXT = new FoldOperation(9);
    // selects which operation invoke performs
    public final int kind;

    public FoldOperation(int kind) {
        // Arity 2 is passed to the lambda base to match Function2.
        super(2);
        this.kind = kind;
    }

    public final CoroutineContext combine(CoroutineContextElement element, CoroutineContext acc) {
        CoroutineContext result = element;
        switch (this.kind) {
            case 3:
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                CoroutineContext withoutKey = acc.minusKey(element.getKey());
                EmptyContext empty = EmptyContext.INSTANCE;
                if (withoutKey != empty) {
                    ServiceKeys serviceKeys = ServiceKeys.KEY;
                    ContextInterceptor interceptor = (ContextInterceptor) withoutKey.get(serviceKeys);
                    if (interceptor == null) {
                        result = new CombinedContext(element, withoutKey);
                    } else {
                        CoroutineContext withoutInterceptor = withoutKey.minusKey(serviceKeys);
                        if (withoutInterceptor == empty) {
                            result = new CombinedContext(interceptor, element);
                        } else {
                            result = new CombinedContext(interceptor, new CombinedContext(element, withoutInterceptor));
                        }
                    }
                }
                break;
            default:
                // Kind 4, and any kind other than 3, relies on the context's own plus.
                result = acc.plus(element);
                break;
        }
        return result;
    }

    @Override // functions.Function2
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                SkuPriceBinderTarget msg = (SkuPriceBinderTarget) first;
                Throwable th = (Throwable) second;
                Intrinsics.checkNotNullParameter(msg, "msg");
                // Only update messages are failed. Any other message type is ignored and Unit is
                // returned.
                if (msg instanceof UpdateMessage) {
                    JobBase job = (DeferredJob) ((UpdateMessage) msg).completion;
                    if (th == null) {
                        // With no cause given, the update fails with a cancellation that names the
                        // cancelled scope.
                        th = new CancellationException("DataStore scope was cancelled before updateData could complete");
                    }
                    CompletedWithError failure = new CompletedWithError(th, false);
                    Object outcome;
                    // keep trying while the completion attempt asks to be retried
                    do {
                        outcome = job.tryComplete(job.getState(), failure);
                    } while (outcome != CompletionSymbols.FINISHED && outcome != CompletionSymbols.WAITING && outcome == CompletionSymbols.RETRY);
                }
                return unit;
            case 1:
                ((Number) first).intValue();
                ((Boolean) second).booleanValue();
                return unit;
            case 2:
                String acc = (String) first;
                CoroutineContextElement element = (CoroutineContextElement) second;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Names are joined with ", ". For example, folding elements A and then B from ""
                // gives "A" and then "A, B".
                if (acc.length() == 0) {
                    return element.toString();
                }
                return acc + ", " + element;
            case 3:
                return combine((CoroutineContextElement) second, (CoroutineContext) first);
            case 4:
                return combine((CoroutineContextElement) second, (CoroutineContext) first);
            case 5:
                // Returns the first argument rebuilt as a Boolean and ignores the second. A null
                // first argument throws on unboxing.
                return Boolean.valueOf(((Boolean) first).booleanValue());
            case 6:
                // Adds one to the running count. For example, 3 becomes 4.
                return Integer.valueOf(((Number) first).intValue() + 1);
            case 7:
                return first;
            case 8:
                ResStrings.consume(first);
                return null;
            default:
                // Returns the first argument cast to FoldState, so a value of any other type
                // throws.
                return (FoldState) first;
        }
    }
}
