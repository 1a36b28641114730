// Stand-in for Google datatransport's internals (renamed): the transport's clock.
package time;

public interface Clock {
}
