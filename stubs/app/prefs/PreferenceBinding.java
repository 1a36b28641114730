// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: the background worker, whose thread marks itself with threadFlag.
package app.prefs;

public class PreferenceBinding {
    public final ThreadLocal<Boolean> threadFlag = new ThreadLocal<>();
}
