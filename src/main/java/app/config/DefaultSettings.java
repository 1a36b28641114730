package app.config;

import schedulers.DefaultScope;

/** The dispatcher background work of the boost runs on: the shared default pool. */
public final class DefaultSettings {
    public static final DefaultScope background = jobs.DefaultSettings.defaultDispatcher;

    private DefaultSettings() {
    }
}
