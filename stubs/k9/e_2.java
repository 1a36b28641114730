// Stand-in for the remote config library's fetch-throttled exception (obfuscated k9.e_2).
package k9;

public class e_2 extends Exception {
}
