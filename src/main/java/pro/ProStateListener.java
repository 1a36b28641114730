package pro;

/**
 * Told by ProManager when the Pro state changes (a Pro purchase found, saved or gone).
 */
public interface ProStateListener {
    void onProStateChanged(boolean isPro);
}
