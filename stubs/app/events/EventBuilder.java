// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: a report event.
package app.events;

public class EventBuilder {
    public final String name;
    public final Long timestamp;
    public final EventUser user;

    public EventBuilder(String name, Long timestamp, EventUser user) {
        this.name = name;
        this.timestamp = timestamp;
        this.user = user;
    }
}
