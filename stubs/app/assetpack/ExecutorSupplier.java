// Stand-in for a lazy supplier of Play asset delivery.
package app.assetpack;

public class ExecutorSupplier {
    private final Object value;

    public ExecutorSupplier(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
