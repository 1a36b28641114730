// Stand-in for the empty result listener of Play asset delivery.
package app.results;

public enum ResultHandler implements Runnable {
    INSTANCE;

    @Override
    public void run() {
    }
}
