// Stand-in for a component provider of the Firebase component runtime.
package events;

public interface EventPayload {
    Object get();
}
