// Stand-in for the Lottie library's task result (obfuscated app.animation.b0_2): a value or an error.
package app.animation;

public class b0_2 {
    public final Object a;
    public final Throwable b;

    public b0_2(Object value, Throwable error) {
        this.a = value;
        this.b = error;
    }
}
