// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: all of several predicates.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class fw0 implements ew0 {
    private final List components;

    public fw0(List components) {
        this.components = components;
    }

    @Override
    public boolean a(Object value) {
        for (Object component : components) {
            if (!((ew0) component).a(value)) {
                return false;
            }
        }
        return true;
    }
}
