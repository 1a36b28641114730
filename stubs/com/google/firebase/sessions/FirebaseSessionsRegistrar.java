// Stand-in for Firebase's sessions registrar (a service, not on the class path): its component factory; no Firebase component runs here, so it makes nothing.
package com.google.firebase.sessions;

public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    /** Makes the component from the container; nothing is made here. */
    public static Object a(Object container) {
        return null;
    }
}
