// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: the store's critical section.
package persistence;

import sync.Listener;

public class EventDao {
    public Object runCriticalSection(Listener section) {
        return section.execute();
    }
}
