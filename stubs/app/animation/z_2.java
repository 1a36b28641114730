// Stand-in for the Lottie library's result listener (obfuscated app.animation.z_2).
package app.animation;

public interface z_2 {
    void a(Object result);
}
