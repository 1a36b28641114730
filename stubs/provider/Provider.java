// Stand-in for Google datatransport's internals (renamed): the injected value provider that builds the transport's parts.
package provider;

public interface Provider {
    Object get();
}
