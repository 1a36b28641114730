// Stand-in for the remote-config update listener of the remote config library (obfuscated d9.a_2).
package d9;

public interface a_2 {
    void d(c_2 event);
}
