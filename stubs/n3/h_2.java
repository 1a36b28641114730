// Stand-in for the array pool of the Glide library (obfuscated n3.h_2).
package n3;

public interface h_2 {
}
