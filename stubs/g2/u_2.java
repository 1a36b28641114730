// Stand-in for the success state of a WorkManager operation (obfuscated g2.u_2).
package g2;

public interface u_2 {
}
