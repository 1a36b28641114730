// Stand-in for a parcelable of the Google Play services internals (obfuscated m5.m2_2).
package m5;

public class m2_2 {
    public final int first;
    public final int second;
    public final String text;

    public m2_2(int first, int second, String text) {
        this.first = first;
        this.second = second;
        this.text = text;
    }
}
