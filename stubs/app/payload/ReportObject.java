// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: a crash report.
package app.payload;

public class ReportObject {
}
