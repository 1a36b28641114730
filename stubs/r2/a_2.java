// Stand-in for the Google Mobile Ads SDK's ad load options (obfuscated r2.a_2): carries nothing here.
package r2;

public class a_2 {
}
