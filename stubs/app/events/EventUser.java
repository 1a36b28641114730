// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: the user of a report event.
package app.events;

public class EventUser {
}
