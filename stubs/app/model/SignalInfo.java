// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: the signal of a native crash.
package app.model;

public class SignalInfo {
    public final String name;
    public final String code;
    public final Long address;

    public SignalInfo(String name, String code, Long address) {
        this.name = name;
        this.code = code;
        this.address = address;
    }
}
