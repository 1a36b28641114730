package dispatch;

import schedulers.DefaultScope;

/** The dispatcher the battery saver's file and package reads run on: the shared default pool. */
public final class DefaultSettings {
    public static final DefaultScope io = jobs.DefaultSettings.defaultDispatcher;

    private DefaultSettings() {
    }
}
