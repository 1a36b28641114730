// Stand-in for the Google Analytics measurement internals (obfuscated name), which cannot be had here: a flag; it is off here.
package com.google.android.gms.internal.measurement;

public final class z8_2 implements y8_2 {
    /** The flag's value. */
    public static final Value b = new Value();

    /** A flag value; always false here. */
    public static final class Value {
        public Object b() {
            return Boolean.FALSE;
        }
    }
}
