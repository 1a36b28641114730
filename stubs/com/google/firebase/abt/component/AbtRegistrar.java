// Stand-in for Firebase's A/B testing registrar (a service, not on the class path): its component factory; no Firebase component runs here, so it makes nothing.
package com.google.firebase.abt.component;

public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    /** Makes the component from the container; nothing is made here. */
    public static Object a(Object container) {
        return null;
    }
}
