// Stand-in for a provider interface of the Glide library (obfuscated d4.f_2).
package d4;

public interface f_2 {
    Object get();
}
