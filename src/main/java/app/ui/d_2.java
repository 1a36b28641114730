package app.ui;

/**
 * The executor of background work tasks; v5.a_2 holds the one it is given.
 */
public interface d_2 {
}
