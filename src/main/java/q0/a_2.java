package q0;

/**
 * A cancel callback: i() is called once when the work it belongs to is cancelled.
 */
public interface a_2 {
    void i();
}
