// Stand-in for the start-up wiring of Play asset delivery.
package app.packs;

public class PackSetup {
    public Object executorSupplier;
    public PackManager packManager = new PackManager();
    public Object resolverSupplier;
}
