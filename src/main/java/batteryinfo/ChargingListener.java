package batteryinfo;

/**
 * A screen that BatteryReceiver closes when the device stops charging.
 */
public interface ChargingListener {
}
