/*
 * Shared singleton ValueSupplier whose isEnabled reads a boolean flag through the referenced
 * measurement classes and returns it re-boxed as a Boolean.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.x8_2;
import com.google.android.gms.internal.measurement.y8_2;
import com.google.android.gms.internal.measurement.z8_2;

public final class FlagSupplier implements ValueSupplier {
    public static final FlagSupplier instance = new FlagSupplier();

    @Override
    public final Object isEnabled() {
        ((z8_2) (y8_2) x8_2.d.c.j()).getClass();
        return Boolean.valueOf(((Boolean) z8_2.b.b()).booleanValue());
    }
}
