// Stand-in for the optional provider of the Firebase component runtime.
package app.util3;

import events.EventListener;
import events.EventPayload;

public class OnceProvider {
    public static final EventPayload EMPTY = () -> null;

    public volatile EventPayload delegate = EMPTY;
    public EventListener handler;
}
