// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: the send priorities.
package priorities;

public enum SendPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
