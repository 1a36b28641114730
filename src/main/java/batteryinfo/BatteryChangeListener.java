package batteryinfo;

/**
 * A screen that BatteryReceiver passes every battery broadcast to.
 */
public interface BatteryChangeListener {
}
