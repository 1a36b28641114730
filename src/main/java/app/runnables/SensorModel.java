/*
 * Immutable row data for one device sensor: five display strings plus a drawable chosen from the
 * Android sensor type constant. The constructor stores the strings as given and maps the type
 * through a nested conditional to an icon, with a default for types it does not list.
 */
package app.runnables;

import android.hardware.Sensor;

import com.velvonor.cleaner.R;

public final class SensorModel {

    public final String sensorName;
    public final String vendorName;
    /**
     * When this equals the adapter's unknown text, SensorViewHolder shows sensorName as the title
     * instead.
     */
    public final String sensorType;
    public final String wakeUpType;
    public final String sensorPower;
    /**
     * Set only in the constructor, to one of fifteen drawable ids.
     */
    public final int iconRes;

    public SensorModel(
            int iconType,
            String sensorName,
            String vendorName,
            String sensorType,
            String wakeUpType,
            String sensorPower) {

        this.sensorName = sensorName;
        this.vendorName = vendorName;
        this.sensorType = sensorType;
        this.wakeUpType = wakeUpType;
        this.sensorPower = sensorPower;

        // Checks run outermost first: the three acceleration types get the speedometer-with-bottom
        // icon, light its own icon, step counter and step detector the steps icon, and the three
        // rotation-vector types the worldwide-communications icon. Gravity, magnetic field,
        // uncalibrated magnetic field, proximity and orientation each get their own icon, both
        // gyroscope types screen rotation, and pressure, humidity and ambient temperature their
        // own. Heart beat and heart rate get the cardiogram, and anything else the plain
        // speedometer. For example, TYPE_GAME_ROTATION_VECTOR fails the first three tests and
        // matches the rotation group.
        this.iconRes = iconType != Sensor.TYPE_ACCELEROMETER &&
                iconType != Sensor.TYPE_ACCELEROMETER_UNCALIBRATED &&
                iconType != Sensor.TYPE_LINEAR_ACCELERATION ?
                iconType == Sensor.TYPE_LIGHT ? R.drawable.ic_sensor_light_vector_icons :
                        iconType != Sensor.TYPE_STEP_COUNTER &&
                                iconType != Sensor.TYPE_STEP_DETECTOR ?
                                iconType != Sensor.TYPE_ROTATION_VECTOR &&
                                        iconType != Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR &&
                                        iconType != Sensor.TYPE_GAME_ROTATION_VECTOR ?
                                        iconType == Sensor.TYPE_GRAVITY ? R.drawable.ic_sensor_earth :
                                                iconType == Sensor.TYPE_MAGNETIC_FIELD ? R.drawable.ic_sensor_inclined_magnet :
                                                        iconType == Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED ? R.drawable.ic_sensor_magnet_with_bolt :
                                                                iconType == Sensor.TYPE_PROXIMITY ? R.drawable.ic_sensor_ibeacon_proximity :
                                                                        iconType == Sensor.TYPE_ORIENTATION ? R.drawable.ic_sensor_camping_nature :

                                                                                iconType != Sensor.TYPE_GYROSCOPE &&
                                                                                        iconType != Sensor.TYPE_GYROSCOPE_UNCALIBRATED ?
                                                                                        iconType == Sensor.TYPE_PRESSURE ? R.drawable.ic_sensor_pressure :
                                                                                                iconType == Sensor.TYPE_RELATIVE_HUMIDITY ? R.drawable.ic_sensor_humidity :
                                                                                                        iconType == Sensor.TYPE_AMBIENT_TEMPERATURE ? R.drawable.ic_sensor_temperature :
                                                                                                                iconType != Sensor.TYPE_HEART_BEAT &&
                                                                                                                        iconType != Sensor.TYPE_HEART_RATE ?
                                                                                                                        R.drawable.ic_sensor_speedometer : R.drawable.ic_sensor_cardiogram
                                                                                        :
                                                                                        R.drawable.ic_sensor_screen_rotation :
                                        R.drawable.ic_sensor_worldwide_communications :
                                R.drawable.ic_sensor_steps :
                R.drawable.ic_sensor_speedometer_with_bottom;
    }
}
