/*
 * Wraps a stored notification history entry together with its matching app, if any, and keeps the
 * shared AppLabels.labelCache in step with both. The constructor writes known names into that
 * cache and fills a blank stored app name from it. It then creates two LabelSupplier-backed
 * values, one for the label and one for the package-derived string. Equality and hashing use only
 * the entry and the app.
 */
package app.notification.history;

import app.labels.AppLabels;
import app.packages.AppInfo;
import app.storage.dao.NotificationHistoryEntity;

import ed.e_2;

import app.util3.f_2;

import java.util.LinkedHashMap;

public final class NotificationHistoryItem {

    public final NotificationHistoryEntity historyDb;
    /**
     * Null when no app matched the package name.
     */
    public final AppInfo appInfo;
    public final e_2 labelLazy;
    public final e_2 packageNameLazy;

    public NotificationHistoryItem(NotificationHistoryEntity notificationHistoryEntity, AppInfo appInfo) {
        this.historyDb = notificationHistoryEntity;
        this.appInfo = appInfo;
        // The app's current label is cached first, so a non-blank stored name written below
        // replaces it for the same package: label A then stored name B leaves B in the cache.
        if (appInfo != null) {
            LinkedHashMap labels = AppLabels.labelCache;
            String str = appInfo.packageName;
            String str2 = appInfo.label;
            if (str2 != null) {
                AppLabels.labelCache.put(str, str2);
            }
        }
        String str3 = notificationHistoryEntity.appName;
        // A null or empty stored name is overwritten on the entity itself with the cached label,
        // which stays null if nothing is cached for that package.
        if (str3 == null || str3.length() == 0) {
            LinkedHashMap labels2 = AppLabels.labelCache;
            String str4 = notificationHistoryEntity.packageName;
            notificationHistoryEntity.appName = (String) AppLabels.labelCache.get(str4);
        } else {
            LinkedHashMap labels3 = AppLabels.labelCache;
            String str5 = notificationHistoryEntity.appName;
            String str6 = notificationHistoryEntity.packageName;
            if (str5 != null) {
                AppLabels.labelCache.put(str6, str5);
            }
        }
        // Case 1 backs packageNameLazy and case 0 backs labelLazy; both suppliers hold this item.
        LabelSupplier packageNameSupplier = new LabelSupplier(this, 1);
        this.packageNameLazy = new e_2(packageNameSupplier);
        LabelSupplier labelSupplier = new LabelSupplier(this, 0);
        this.labelLazy = new e_2(labelSupplier);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationHistoryItem)) {
            return false;
        }
        NotificationHistoryItem notificationHistoryItem = (NotificationHistoryItem) obj;
        // The lazy values are not compared; only the entry and the app decide equality.
        if (!f_2.b(this.historyDb, notificationHistoryItem.historyDb)) {
            return false;
        }
        if (!f_2.b(this.appInfo, notificationHistoryItem.appInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals: 31 times the entry's hash plus the app's hash, or 0 when there is no
        // app.
        int hashCode = this.historyDb.hashCode() * 31;
        AppInfo appInfo = this.appInfo;
        return hashCode + (appInfo == null ? 0 : appInfo.hashCode());
    }

    @Override
    public final String toString() {
        return "NotificationHistoryItem(notificationHistoryDb=" + this.historyDb + ", appInfo=" + this.appInfo + ")";
    }
}
