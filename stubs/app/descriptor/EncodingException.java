// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: an encoding failure.
package app.descriptor;

public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
