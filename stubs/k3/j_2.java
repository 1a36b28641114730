// Stand-in for the load options of the Glide library (obfuscated k3.j_2).
package k3;

public class j_2 {
}
