// Stand-in for Firebase's encoders library (renamed), which cannot be had here: an encoding failure.
package x8;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
