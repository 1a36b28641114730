// Stand-in for the connectivity monitor of the Glide library: it reports no connection.
package app.network.state;

public class ConnectivityState {
    public volatile boolean connected;
    public Object listener;

    public boolean checkConnected() {
        return false;
    }
}
