/*
 * Supplies the SQL text and the argument binding for three row operations picked by variant:
 * deleting an app_info row by package, rewriting an app_info row, or rewriting a
 * notification_history row. The superclass receives the database. b() returns the statement for
 * the variant, and d() takes a statement and one entity and fills its placeholders in the same
 * order as the ? marks in that SQL. A null string field goes to k with only its position; a
 * present one goes to g with its position and value. Numeric and boolean fields go to m.
 */
package app.storage.dao;

import com.velvonor.cleaner.storage.database.CleanerDataBase;

public final class AppInfoAndHistoryAdapter extends r1.g_2 {
    // 0: delete app info, 1: update app info, other: update notification history
    public final int variant;
    public final Object owner;

    /**
     * variant is fixed here, so b() and d() take the same branch on every call for a given
     * instance.
     */
    public AppInfoAndHistoryAdapter(Object owner, CleanerDataBase cleanerDataBase, int variant) {
        super(cleanerDataBase);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final String b() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `app_info` WHERE `packageName` = ?";
            case 1:
                // Placeholder 4 is the WHERE value, and bindAppInfo fills it with the same
                // packageName as placeholder 1, so the matched row is the one that already holds
                // that package name.
                return "UPDATE OR ABORT `app_info` SET `packageName` = ?,`appLabel` = ?,`residueSize` = ? WHERE `packageName` = ?";
            default:
                // Ten placeholders: nine SET columns, then the WHERE key, which d() fills from the
                // same key field at positions 1 and 10.
                return "UPDATE OR ABORT `notification_history` SET `key` = ?,`packageName` = ?,`notificationTitle` = ?,`notificationContent` = ?,`notificationTime` = ?,`deleted` = ?,`notificationTimeStr` = ?,`systemApp` = ?,`appName` = ? WHERE `key` = ?";
        }
    }

    @Override
    public final void d(u1.g_2 statement, Object obj) {
        switch (this.variant) {
            case 0:
                bindAppInfo(statement, (AppInfo) obj);
                break;
            case 1:
                bindAppInfo(statement, (AppInfo) obj);
                break;
            default:
                NotificationHistoryEntity notificationHistoryEntity = (NotificationHistoryEntity) obj;
                String key = notificationHistoryEntity.key;
                if (key == null) {
                    statement.k(1);
                } else {
                    statement.g(1, key);
                }
                String packageName = notificationHistoryEntity.packageName;
                if (packageName == null) {
                    statement.k(2);
                } else {
                    statement.g(2, packageName);
                }
                String title = notificationHistoryEntity.notificationTitle;
                if (title == null) {
                    statement.k(3);
                } else {
                    statement.g(3, title);
                }
                String content = notificationHistoryEntity.notificationContent;
                if (content == null) {
                    statement.k(4);
                } else {
                    statement.g(4, content);
                }
                statement.m(5, notificationHistoryEntity.notificationTime);
                // Booleans go in as integers, 1 for true and 0 for false, and QueryCallable reads
                // them back with getInt != 0.
                statement.m(6, notificationHistoryEntity.deleted ? 1L : 0L);
                String timeStr = notificationHistoryEntity.notificationTimeStr;
                if (timeStr == null) {
                    statement.k(7);
                } else {
                    statement.g(7, timeStr);
                }
                statement.m(8, notificationHistoryEntity.systemApp ? 1L : 0L);
                String appName = notificationHistoryEntity.appName;
                if (appName == null) {
                    statement.k(9);
                } else {
                    statement.g(9, appName);
                }
                String whereKey = notificationHistoryEntity.key;
                if (whereKey == null) {
                    statement.k(10);
                } else {
                    statement.g(10, whereKey);
                }
                break;
        }
    }

    /**
     * Both app_info variants share this method. Variant 0 fills only position 1 because the DELETE
     * has one placeholder; every other variant fills four positions to match the UPDATE.
     */
    public final void bindAppInfo(u1.g_2 statement, AppInfo appInfo) {
        switch (this.variant) {
            case 0: {
                String packageName = appInfo.packageName;
                if (packageName == null) {
                    statement.k(1);
                } else {
                    statement.g(1, packageName);
                }
                break;
            }
            default: {
                String packageName = appInfo.packageName;
                if (packageName == null) {
                    statement.k(1);
                } else {
                    statement.g(1, packageName);
                }
                String appLabel = appInfo.appLabel;
                if (appLabel == null) {
                    statement.k(2);
                } else {
                    statement.g(2, appLabel);
                }
                statement.m(3, appInfo.residueSize);
                String wherePackageName = appInfo.packageName;
                if (wherePackageName == null) {
                    statement.k(4);
                } else {
                    statement.g(4, wherePackageName);
                }
                break;
            }
        }
    }
}
