// Stand-in for a parcelable of the Google Play services internals (obfuscated m5.n0_2).
package m5;

public class n0_2 {
    public final String first;
    public final String second;

    public n0_2(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
