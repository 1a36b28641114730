// Stand-in for a remote-config update event of the remote config library (obfuscated d9.c_2).
package d9;

public class c_2 {
}
