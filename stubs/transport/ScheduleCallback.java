// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: the answer to a schedule request.
package transport;

public interface ScheduleCallback {
    void onSchedule(Exception error);
}
