package insets;

/**
 * Sets whether the status bar draws dark icons (for a light background), the way the running
 * Android version allows.
 */
public abstract class InsetsControllerImpl {
    public abstract void setLightStatusBars(boolean light);
}
