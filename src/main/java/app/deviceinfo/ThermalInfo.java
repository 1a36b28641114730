/*
 * Immutable pair of a thermal name and its value, compared by both fields.
 */
package app.deviceinfo;

public final class ThermalInfo {

    public final String thermalName;
    public final String thermalValue;

    /**
     * Both strings must be non-null, since hashCode calls hashCode on each.
     */
    public ThermalInfo(String thermalName, String thermalValue) {
        i8.f_2.i(thermalName, "thermalName");
        i8.f_2.i(thermalValue, "thermalValue");
        this.thermalName = thermalName;
        this.thermalValue = thermalValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThermalInfo)) {
            return false;
        }
        ThermalInfo thermalInfo = (ThermalInfo) obj;
        return i8.f_2.b(this.thermalName, thermalInfo.thermalName) && i8.f_2.b(this.thermalValue, thermalInfo.thermalValue);
    }

    @Override
    public final int hashCode() {
        // Combines as 31 times the name hash plus the value hash, consistent with equals over the
        // same two fields.
        return this.thermalValue.hashCode() + (this.thermalName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ThermalInfo(thermalName=" + this.thermalName + ", thermalValue=" + this.thermalValue + ")";
    }
}
