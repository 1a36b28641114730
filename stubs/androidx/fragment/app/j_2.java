// Stand-in for the fragment library's animation-end signal (obfuscated androidx.fragment.app.j_2): a() reports the animation done.
package androidx.fragment.app;

public class j_2 {
    public boolean done;

    public void a() {
        done = true;
    }
}
