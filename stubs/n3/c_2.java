// Stand-in for the key pool of the Glide library's bitmap pool (obfuscated n3.c_2).
package n3;

public class c_2 implements s0.j_2 {
    public c_2(int unused) {
    }

    @Override
    public b_2 h() {
        return new b_2();
    }
}
