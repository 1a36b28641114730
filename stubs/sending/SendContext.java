// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: an upload context.
package sending;

import priorities.SendPriority;

public class SendContext {
    public SendPriority priority = SendPriority.DEFAULT;

    public SendContext withPriority(SendPriority priority) {
        SendContext copy = new SendContext();
        copy.priority = priority;
        return copy;
    }
}
