// Stand-in for the pack-state resolver of Play asset delivery: every resolution has no listeners.
package app.packs;

import app.taskstate.ConnectivityState;

import java.util.HashMap;

public class PackResolver {
    public ConnectivityState resolve(HashMap packInfos) {
        return new ConnectivityState();
    }
}
