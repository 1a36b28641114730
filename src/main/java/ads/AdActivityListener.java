package ads;

/**
 * Hears what became of a full-screen ad the app asked to show: shown, closed by the user, or
 * not shown at all.
 */
public interface AdActivityListener {
    void onShown();

    void onHidden();

    void onShowFailed();
}
