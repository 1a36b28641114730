// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: the context of a report.
package app.report;

public class ReportContext {
}
