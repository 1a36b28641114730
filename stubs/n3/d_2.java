// Stand-in for the bitmap pool of the Glide library (obfuscated n3.d_2).
package n3;

public interface d_2 {
}
