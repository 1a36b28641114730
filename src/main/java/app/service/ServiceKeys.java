package app.service;

import com.velvonor.cleaner.storage.CleanerPref;

import app.ads.base.AdUnitInfo;

/**
 * Counts an ad click: the total and today's count (which may mark a risk user).
 */
public final class ServiceKeys {
    private ServiceKeys() {
    }

    public static void reportAdClick(AdUnitInfo adItem) {
        CleanerPref.INSTANCE.incrementTotalAdClick();
        CleanerPref.INSTANCE.incrementTodayAdClick();
    }
}
