// Stand-in for OkHttp's HTTP/2 connection internals (renamed), outside code that can't be had here: a stream with its flow-control window.
package session;

public final class FlowControlStream {
    public long windowSize;
}
