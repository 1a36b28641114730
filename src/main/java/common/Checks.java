package common;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks in the Kotlin style: a null parameter or value throws, an unset lateinit property
 * throws UninitializedPropertyAccessException.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
