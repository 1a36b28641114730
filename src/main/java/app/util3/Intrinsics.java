/*
 * Static entry points that forward their arguments unchanged to i8.f_2, giving one target several
 * names. checkNotNullExpressionValue, checkNotNullValue and h all call i8.f_2.h, and the three
 * property methods all call i8.f_2.C. createThemeContext is the exception and goes to
 * MaterialThemeOverlay.
 */
package app.util3;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.c1_2;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Null and equality checks emitted by the Kotlin compiler, under their readable names.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        i8.f_2.i(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        i8.f_2.h(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        i8.f_2.h(value, expression);
    }

    public static void h(Object value, String expression) {
        i8.f_2.h(value, expression);
    }

    /**
     * The one-argument and two-argument forms reach different overloads of i8.f_2.f.
     */
    public static void checkNotNull(Object value) {
        i8.f_2.f(value);
    }

    public static void checkNotNull(Object value, String message) {
        i8.f_2.f(value, message);
    }

    public static void f(Object value) {
        i8.f_2.f(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return i8.f_2.b(first, second);
    }

    /**
     * Declared to return the RuntimeException from i8.f_2.C, so a call site can write throw in
     * front of the call.
     */
    public static RuntimeException throwUninitializedPropertyAccessException(String propertyName) {
        return i8.f_2.C(propertyName);
    }

    public static RuntimeException throwUninitialized(String propertyName) {
        return i8.f_2.C(propertyName);
    }

    public static RuntimeException C(String propertyName) {
        return i8.f_2.C(propertyName);
    }

    public static c1_2 createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer) {
        return i8.f_2.l(fragment, viewModelClass, storeProducer, factoryProducer);
    }

    /** The context themed with the style's material theme overlay. */
    public static Context createThemeContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Gives back a theme wrapper when the style sets a material theme overlay, and otherwise
        // the context passed in.
        return MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes);
    }
}
