// Stand-in for Google datatransport's internals (renamed): the event scheduler role TransportScheduler fills.
package app.jobs;

public interface Scheduler {
}
