// Stand-in for the settings-fetch task of the crash-report library (obfuscated e9.c_2); it fetches nothing.
package e9;

public class c_2 {
    public void b(boolean force) {
    }
}
