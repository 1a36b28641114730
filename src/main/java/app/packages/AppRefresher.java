package app.packages;

import com.velvonor.cleaner.CleanerApp;

/**
 * Brings the shared app list up to date after a boost (loads it if it was never loaded).
 */
public final class AppRefresher {
    private AppRefresher() {
    }

    public static Object refresh(CleanerApp app, Object continuation) {
        ((AppListManager) AppListManager.instanceHolder.getValue()).loadIfNeeded();
        return kotlin.Unit.INSTANCE;
    }
}
