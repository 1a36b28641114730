// Stand-in for the Google Mobile Ads SDK's ad request (obfuscated g5.b_2): carries nothing here.
package g5;

public class b_2 {
}
