// Stand-in for the crash-report library's model (obfuscated q8.g0_2): one event (a timestamp, b type, c app, d device, e log).
package q8;

public class g0_2 {
    public final Long a;
    public final String b;
    public final l1_2 c;
    public final m1_2 d;
    public final n1_2 e;

    public g0_2(Long timestamp, String type, l1_2 app, m1_2 device, n1_2 log) {
        this.a = timestamp;
        this.b = type;
        this.c = app;
        this.d = device;
        this.e = log;
    }
}
