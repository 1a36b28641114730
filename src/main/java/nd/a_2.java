package nd;

import kotlin.jvm.functions.Function0;

/**
 * A function of no arguments: i() makes its value.
 */
public interface a_2 extends Function0 {
    Object i();

    @Override
    default Object invoke() {
        return i();
    }
}
