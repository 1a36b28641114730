// Stand-in for Google datatransport's internals (renamed): the guard around the event store's critical sections (the store's EventDao plays it).
package synchronization;

public interface SynchronizationGuard {
}
