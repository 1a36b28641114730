// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: the runtime's upload scheduler; it sends nothing.
package sending;

public final class SendRuntime {
    private static final SendRuntime INSTANCE = new SendRuntime();

    public final Scheduler scheduler = new Scheduler();

    public static SendRuntime getInstance() {
        return INSTANCE;
    }

    /** Schedules uploads; nothing is sent here. */
    public static final class Scheduler {
        public void schedule(SendContext context, int attempt) {
        }
    }
}
