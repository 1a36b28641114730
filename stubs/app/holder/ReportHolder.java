// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: a holder of reports; nothing changes here.
package app.holder;

import app.listeners.ReportListener;

public class ReportHolder {
    public void addListener(ReportListener listener) {
    }
}
