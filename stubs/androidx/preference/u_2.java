// Stand-in for the androidx preference library's internals (obfuscated name): the preference group's refresh task; it does nothing here.
package androidx.preference;

public final class u_2 implements Runnable {
    @Override
    public void run() {
    }
}
