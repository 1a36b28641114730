// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: a listener on a report holder.
package app.listeners;

import app.measurement.CrashReportTask;

public final class ReportListener {
    public ReportListener(CrashReportTask owner, int kind) {
    }
}
