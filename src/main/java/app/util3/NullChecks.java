package app.util3;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks compiled Kotlin code makes on parameters, expressions and late-initialized
 * properties.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** prefix followed by value (as in a Kotlin string template "$prefix$value"). */
    public static String concat(String value, String prefix) {
        return prefix + value;
    }
}
