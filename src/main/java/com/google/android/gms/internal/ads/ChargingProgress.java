package com.google.android.gms.internal.ads;

import com.velvonor.cleaner.biz.battery.ChargingOverlayActivity;

/**
 * Charging progress seen by the charging screen: the level and time when it opened, the plug
 * type, and the latest level with the time it was reached.
 */
public final class ChargingProgress {
    public final int startLevel;
    public final long startTime;
    public int plugged = -1;
    public int level;
    public long levelTime;
    public final ChargingOverlayActivity activity;

    public ChargingProgress(ChargingOverlayActivity activity, int level) {
        this.activity = activity;
        this.startLevel = level;
        this.startTime = System.currentTimeMillis();
        this.level = level;
        this.levelTime = this.startTime;
    }
}
