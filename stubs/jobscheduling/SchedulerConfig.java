// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: the upload scheduler settings.
package jobscheduling;

public class SchedulerConfig {
}
