// Stand-in for the remote config library's server exception (obfuscated k9.f_2).
package k9;

public class f_2 extends Exception {
    public final int code;

    public f_2(int code, String message, int unused) {
        super(message);
        this.code = code;
    }
}
