/*
 * Immutable summary row for one package in the statistics. It holds the package name, a count, the
 * newest notification time, a display name and an optional ApplicationInfo. equals compares all
 * five fields in order, and hashCode mixes the same five. A field added to one of them must be
 * added to the other to keep them consistent.
 */
package app.statistics;

import android.content.pm.ApplicationInfo;

import app.util3.f_2;

public final class OverviewBean {
    public final String packageName;

    public final int count;

    public final long newestNotificationTime;

    public final String appName;
    /**
     * May be null; hashCode counts a null here as 0.
     */
    public final ApplicationInfo applicationInfo;

    public OverviewBean(
        String packageName,
        int count,
        long newestNotificationTime, String applicationName,
        ApplicationInfo applicationInfo
    ) {
        // packageName and applicationName are both passed to f_2.i with their field names;
        // applicationInfo is not.
        f_2.i(packageName, "packageName");
        f_2.i(applicationName, "appName");
        this.packageName = packageName;
        this.count = count;
        this.newestNotificationTime = newestNotificationTime;
        this.appName = applicationName;
        this.applicationInfo = applicationInfo;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OverviewBean)) {
            return false;
        }
        OverviewBean other = (OverviewBean) o;
        if (!f_2.b(packageName, other.packageName)) {
            return false;
        }
        if (count != other.count) {
            return false;
        }
        if (newestNotificationTime != other.newestNotificationTime) {
            return false;
        }
        if (!f_2.b(appName, other.appName)) {
            return false;
        }
        if (!f_2.b(applicationInfo, other.applicationInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with 31 as the multiplier. First come packageName
        // and count, then the time with its halves xored, then appName through q2.f_2.c, and
        // finally applicationInfo.
        int result = (packageName.hashCode() * 31 + count) * 31;
        result = q2.f_2.c(appName, (result + (int) (newestNotificationTime ^ newestNotificationTime >>> 32)) * 31, 31);
        return result + (applicationInfo == null ? 0 : applicationInfo.hashCode());
    }

    @Override
    public final String toString() {
        return "StatisticsOverViewBean(packageName=" + packageName + ", count=" + count + ", newestNotificationTime="
                + newestNotificationTime + ", appName=" + appName + ", applicationInfo=" + applicationInfo + ")";
    }
}
