// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: the crash reporter's fetched settings; none is fetched here.
package app.settings;

public class AppSettings {
}
