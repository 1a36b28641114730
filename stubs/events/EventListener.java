// Stand-in for a deferred-provider callback of the Firebase component runtime.
package events;

public interface EventListener {
    void onProvided(EventPayload provider);
}
