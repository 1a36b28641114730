/*
 * Forwards each static call, with the same arguments, to the method of the same name in i8.f_2, so
 * callers in this package can use the short names. C and l return whatever i8.f_2 returns.
 */
package app.util3;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.c1_2;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Null and equality checks emitted by the Kotlin compiler (same checks as i8.f_2).
 */
public final class f_2 {
    private f_2() {
    }

    public static void i(Object value, String paramName) {
        i8.f_2.i(value, paramName);
    }

    public static void h(Object value, String expression) {
        i8.f_2.h(value, expression);
    }

    public static void f(Object value) {
        i8.f_2.f(value);
    }

    public static boolean b(Object first, Object second) {
        return i8.f_2.b(first, second);
    }

    /**
     * Typed to return the exception, so a call site can write throw before it.
     */
    public static RuntimeException C(String propertyName) {
        return i8.f_2.C(propertyName);
    }

    public static c1_2 l(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer) {
        return i8.f_2.l(fragment, viewModelClass, storeProducer, factoryProducer);
    }
}
