package com.google.android.gms.internal.ads;

import com.velvonor.cleaner.biz.battery.ChargingOverlayActivity;

/**
 * Charging progress seen by the charging screen: the level and time when it opened (a, b), the
 * plug type (c), and the latest level with the time it was reached (d, e).
 */
public final class qq0 {
    public final int a;
    public final long b;
    public int c = -1;
    public int d;
    public long e;
    public final ChargingOverlayActivity f;

    public qq0(ChargingOverlayActivity activity, int level) {
        this.f = activity;
        this.a = level;
        this.b = System.currentTimeMillis();
        this.d = level;
        this.e = this.b;
    }
}
