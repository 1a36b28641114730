// Stand-in for a parcelable of the Google Play services internals (obfuscated m5.a2_2).
package m5;

public class a2_2 {
    public final int value;

    public a2_2(int value) {
        this.value = value;
    }
}
