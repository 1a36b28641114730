/*
 * Immutable statistics filter holding a selected time plus flags for all apps, user apps and
 * system apps. equals, hashCode and toString each cover all four fields, so equal filters also
 * hash alike.
 */
package app.statistics;

public final class FilterArgument {
    public final long selectedTime;
    public final boolean allApp;
    public final boolean userApp;
    public final boolean sysApp;

    // Bits of mask: 2 forces allApp, 4 sets userApp, 8 sets sysApp.
    public FilterArgument(long selectedTime, boolean allApp, int mask) {
        // Example: mask 6 with allApp false gives allApp true, userApp true and sysApp false.
        this(selectedTime, (mask & 2) != 0 ? true : allApp, (mask & 4) != 0, (mask & 8) != 0);
    }

    // Only the time given: the other fields as mask 14 sets them.
    public FilterArgument(long selectedTime) {
        // Mask 14 is 2, 4 and 8 combined, so all three flags end up true.
        this(selectedTime, false, 14);
    }

    public FilterArgument(long selectedTime, boolean allApp, boolean userApp, boolean sysApp) {
        this.selectedTime = selectedTime;
        this.allApp = allApp;
        this.userApp = userApp;
        this.sysApp = sysApp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterArgument)) {
            return false;
        }
        FilterArgument other = (FilterArgument) o;
        if (selectedTime != other.selectedTime) {
            return false;
        }
        if (allApp != other.allApp) {
            return false;
        }
        if (userApp != other.userApp) {
            return false;
        }
        return sysApp == other.sysApp;
    }

    @Override
    public final int hashCode() {
        // Fields are combined with a multiplier of 31 after the long is folded by xoring its two
        // halves. For selectedTime 0 with all flags true this gives ((0*31+1)*31+1)*31+1 = 993.
        int result = ((int) (selectedTime ^ selectedTime >>> 32) * 31 + (allApp ? 1 : 0)) * 31;
        result = (result + (userApp ? 1 : 0)) * 31;
        return result + (sysApp ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "StatisticsFilterArgument(selectedTime=" + selectedTime + ", allApp=" + allApp + ", userApp=" + userApp
                + ", sysApp=" + sysApp + ")";
    }
}
