package nd;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments: g(first, second) computes its value.
 */
public interface p_2 extends Function2 {
    Object g(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return g(first, second);
    }
}
