/*
 * One grouped row of the per-package notification statistics: a count, the package name, a
 * notificationTime and the appName. Equality and the hash cover all four fields.
 */
package app.storage.dao;

import app.format.StringFormatter;

public final class NotificationStatisticsQueryResult1 {

    public final int count;
    public final String packageName;
    public final long notificationTime;
    public final String appName;

    /**
     * Arguments come in the order packageName, appName, count, time, which differs from the column
     * order count, packageName, notificationTime, appName, so QueryCallable reorders them. Only
     * packageName goes to i8.f_2.i.
     */
    public NotificationStatisticsQueryResult1(
            String packageName, String appName, int count, long notificationTime) {
        i8.f_2.i(packageName, "packageName");
        this.count = count;
        this.packageName = packageName;
        this.notificationTime = notificationTime;
        this.appName = appName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NotificationStatisticsQueryResult1)) return false;

        NotificationStatisticsQueryResult1 that = (NotificationStatisticsQueryResult1) obj;

        return this.count == that.count
                && i8.f_2.b(this.packageName, that.packageName)
                && this.notificationTime == that.notificationTime
                && i8.f_2.b(this.appName, that.appName);
    }

    @Override
    public final int hashCode() {
        int result = StringFormatter.c(this.packageName, this.count * 31, 31);
        long time = this.notificationTime;
        // A null appName adds 0, and the long time is folded by XOR of its high and low halves.
        return (result + (int) (time ^ (time >>> 32))) * 31 + (appName == null ? 0 : appName.hashCode());
    }

    @Override
    public final String toString() {
        return "NotificationStatisticsQueryResult1(count="
                + this.count
                + ", packageName="
                + this.packageName
                + ", notificationTime="
                + this.notificationTime
                + ", appName="
                + this.appName
                + ")";
    }
}
