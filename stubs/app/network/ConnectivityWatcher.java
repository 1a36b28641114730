// Stand-in for the network-state tracker of the WorkManager library: it reports no network.
package app.network;

public class ConnectivityWatcher {
    public static final String TAG = "NetworkStateTracker";

    public Object currentState() {
        return null;
    }

    public void handleChange(Object state) {
    }
}
