package barcontrol;

/**
 * Switches the status bar between dark icons (light bars) and light icons, the way the running
 * API level allows.
 */
public abstract class SystemBarController {
    public abstract void setLightStatusBars(boolean light);
}
