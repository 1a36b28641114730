// Stand-in for a drawable resource of the Glide library (obfuscated m3.e0_2).
package m3;

public interface e0_2 {
    Object get();
}
