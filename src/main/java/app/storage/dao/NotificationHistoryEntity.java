/*
 * One notification_history row, with nine fields in the column order that the update adapter and
 * QueryCallable use. equals and hashCode cover all nine fields, so two entities are equal only
 * when every field matches. appName is the only field that can be reassigned after construction,
 * and because it is part of both methods, changing it changes the hash.
 */
package app.storage.dao;

import app.format.StringFormatter;

public final class NotificationHistoryEntity {
    public String appName;
    public final boolean deleted;
    public final String key;
    public final String notificationContent;
    public final long notificationTime;
    public final String notificationTimeStr;
    public final String notificationTitle;
    public final String packageName;
    public final boolean systemApp;

    /**
     * key, packageName, notificationTitle, notificationContent and notificationTimeStr are passed
     * with their names to i8.f_2.i before any field is set. appName is not passed and may be null.
     */
    public NotificationHistoryEntity(String key, String packageName, String notificationTitle, String notificationContent, long notificationTime, boolean deleted, String notificationTimeStr, boolean systemApp, String appName) {
        i8.f_2.i(key, "key");
        i8.f_2.i(packageName, "packageName");
        i8.f_2.i(notificationTitle, "notificationTitle");
        i8.f_2.i(notificationContent, "notificationContent");
        i8.f_2.i(notificationTimeStr, "notificationTimeStr");
        this.key = key;
        this.packageName = packageName;
        this.notificationTitle = notificationTitle;
        this.notificationContent = notificationContent;
        this.notificationTime = notificationTime;
        this.deleted = deleted;
        this.notificationTimeStr = notificationTimeStr;
        this.systemApp = systemApp;
        this.appName = appName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationHistoryEntity)) {
            return false;
        }
        NotificationHistoryEntity notificationHistoryDb = (NotificationHistoryEntity) obj;
        if (i8.f_2.b(this.key, notificationHistoryDb.key) && i8.f_2.b(this.packageName, notificationHistoryDb.packageName) && i8.f_2.b(this.notificationTitle, notificationHistoryDb.notificationTitle) && i8.f_2.b(this.notificationContent, notificationHistoryDb.notificationContent) && this.notificationTime == notificationHistoryDb.notificationTime && this.deleted == notificationHistoryDb.deleted && i8.f_2.b(this.notificationTimeStr, notificationHistoryDb.notificationTimeStr) && this.systemApp == notificationHistoryDb.systemApp && i8.f_2.b(this.appName, notificationHistoryDb.appName)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order as in equals, with a multiplication by 31 between
        // them.
        int hash = this.key.hashCode() * 31;
        hash = StringFormatter.c(this.packageName, hash, 31);
        hash = StringFormatter.c(this.notificationTitle, hash, 31);
        hash = StringFormatter.c(this.notificationContent, hash, 31);
        long time = this.notificationTime;
        // The long is reduced to an int by XOR of its high and low halves. For time 0x100000005
        // that gives 0x100000005 ^ 0x1 = 0x100000004, which casts to 4. Booleans add 1 for true
        // and 0 for false.
        hash = ((hash + (int) (time ^ (time >>> 32))) * 31 + (this.deleted ? 1 : 0)) * 31;
        hash = StringFormatter.c(this.notificationTimeStr, hash, 31);
        hash = (hash + (this.systemApp ? 1 : 0)) * 31;
        String appName = this.appName;
        // A null appName adds 0, so the method never dereferences it.
        return hash + (appName == null ? 0 : appName.hashCode());
    }

    @Override
    public final String toString() {
        return "NotificationHistoryDb(key=" + this.key + ", packageName=" + this.packageName + ", notificationTitle=" + this.notificationTitle + ", notificationContent=" + this.notificationContent + ", notificationTime=" + this.notificationTime + ", deleted=" + this.deleted + ", notificationTimeStr=" + this.notificationTimeStr + ", systemApp=" + this.systemApp + ", appName=" + this.appName + ")";
    }
}
