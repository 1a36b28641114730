// Stand-in for an androidx library callback target (obfuscated a2.r_2).
package a2;

public class r_2 {
    public void d() {
    }
}
