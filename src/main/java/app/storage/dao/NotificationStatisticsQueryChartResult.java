/*
 * One chart point: a count and a time, which QueryCallable reads from columns 0 and 1. Equality
 * and the hash depend only on these two numbers.
 */
package app.storage.dao;

public final class NotificationStatisticsQueryChartResult {
    public final int count;
    public final long time;

    public NotificationStatisticsQueryChartResult(int count, long time) {
        this.count = count;
        this.time = time;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationStatisticsQueryChartResult)) {
            return false;
        }
        NotificationStatisticsQueryChartResult notificationStatisticsQueryChartResult = (NotificationStatisticsQueryChartResult) obj;
        if (this.count != notificationStatisticsQueryChartResult.count || this.time != notificationStatisticsQueryChartResult.time) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: count 3 and time 10 give 3 * 31 + 10 = 103.
        int iHashCode = Integer.hashCode(this.count) * 31;
        long j = this.time;
        return ((int) (j ^ (j >>> 32))) + iHashCode;
    }

    @Override
    public final String toString() {
        return "NotificationStatisticsQueryChartResult(count=" + this.count + ", time=" + this.time + ")";
    }
}
