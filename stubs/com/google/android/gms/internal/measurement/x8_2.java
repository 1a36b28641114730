// Stand-in for the Google Analytics measurement internals (obfuscated name), which cannot be had here: the flags holder.
package com.google.android.gms.internal.measurement;

public final class x8_2 {
    public static final x8_2 d = new x8_2();

    /** The supplier of the flags group. */
    public final Supplier c = new Supplier();

    /** Supplies the flags group. */
    public static final class Supplier {
        public Object j() {
            return new z8_2();
        }
    }
}
