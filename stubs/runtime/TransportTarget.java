// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: a backend and priority to upload to.
package runtime;

import priorities.SendPriority;

public class TransportTarget {
    public String backendName;
    public SendPriority priority = SendPriority.DEFAULT;
}
