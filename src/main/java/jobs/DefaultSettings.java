package jobs;

import schedulers.DefaultScope;

/** The shared dispatchers of background jobs. */
public final class DefaultSettings {
    public static final DefaultScope defaultDispatcher = new DefaultScope();

    private DefaultSettings() {
    }
}
