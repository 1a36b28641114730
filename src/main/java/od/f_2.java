package od;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the app's function objects: arity is the number of arguments.
 */
public abstract class f_2 extends Lambda {
    public f_2(int arity) {
        super(arity);
    }
}
