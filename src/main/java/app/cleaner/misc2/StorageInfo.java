/*
 * Immutable pair of doubles, available and total, with value equality.
 */
package app.cleaner.misc2;

public final class StorageInfo {
    public final double available;
    public final double total;

    /**
     * The first argument becomes available and the second becomes total.
     */
    public StorageInfo(double data1, double data2) {
        this.available = data1;
        this.total = data2;
    }

    @Override
    public String toString() {
        return "StorageInfo(available=" + this.available + ", total=" + this.total + ')';
    }

    @Override
    public int hashCode() {
        long availableBits = Double.doubleToLongBits(this.available);
        long totalBits = Double.doubleToLongBits(this.total);
        // Each double's bit pattern is folded high XOR low, as Double.hashCode does, and the two
        // results are combined with multiplier 31.
        return (int) (availableBits ^ availableBits >>> 32) * 31 + (int) (totalBits ^ totalBits >>> 32);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof StorageInfo)) {
            return false;
        } else {
            StorageInfo other = (StorageInfo) o;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches the bit patterns hashCode uses.
            if (Double.compare(this.available, other.available) != 0) {
                return false;
            } else {
                return Double.compare(this.total, other.total) == 0;
            }
        }
    }
}
