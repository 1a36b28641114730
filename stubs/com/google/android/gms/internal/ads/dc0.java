// Stand-in for AdMob's banner ad: d.a() releases it (nothing to release here).
package com.google.android.gms.internal.ads;

public class dc0 {
    public final Client d = new Client();

    public static class Client {
        public void a() {
        }
    }
}
