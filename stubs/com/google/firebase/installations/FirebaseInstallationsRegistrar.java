// Stand-in for Firebase's installations registrar (a service, not on the class path): its component factory; no Firebase component runs here, so it makes nothing.
package com.google.firebase.installations;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    /** Makes the component from the container; nothing is made here. */
    public static Object a(Object container) {
        return null;
    }
}
