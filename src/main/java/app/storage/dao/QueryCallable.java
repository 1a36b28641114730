/*
 * Turns one prepared statement into typed results when called; NotificationHistoryDao hands
 * instances to c1_2.g. call() branches on variant: 0 and 1 go to queryStatisticsResults, 2 and 3
 * to queryChartResults, 5 and 6 to queryCount, 4 reads whole entities, and any other value reads
 * the first column as strings. Every path gets a cursor from c_2.v over the dao's database and
 * builds its array with a size from cursor.getCount(). In a finally block it then closes the
 * cursor and calls statement.d(), whether reading succeeded or threw.
 */
package app.storage.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import r1.g0_2;

import xd.x_2;

public final class QueryCallable implements Callable {
    /**
     * Fixed at construction. Each helper switches on it again, and both branches in a helper do
     * the same reading.
     */
    public final int variant;
    /**
     * Only its database field is read, as the source of every cursor.
     */
    public final NotificationHistoryDao dao;
    public final g0_2 statement;

    public QueryCallable(NotificationHistoryDao dao, g0_2 statement, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                return queryStatisticsResults();
            case 1:
                return queryStatisticsResults();
            case 2:
                return queryChartResults();
            case 3:
                return queryChartResults();
            case 4: {
                // Reads every notification_history column by name, so the column order in the
                // SELECT does not matter here, unlike in the positional readers below.
                Cursor cursor = com.bumptech.glide.c_2.v(this.dao.database, this.statement, false);
                try {
                    int keyIndex = x_2.o(cursor, "key");
                    int packageNameIndex = x_2.o(cursor, "packageName");
                    int titleIndex = x_2.o(cursor, "notificationTitle");
                    int contentIndex = x_2.o(cursor, "notificationContent");
                    int timeIndex = x_2.o(cursor, "notificationTime");
                    int deletedIndex = x_2.o(cursor, "deleted");
                    int timeStrIndex = x_2.o(cursor, "notificationTimeStr");
                    int systemAppIndex = x_2.o(cursor, "systemApp");
                    int appNameIndex = x_2.o(cursor, "appName");
                    NotificationHistoryEntity[] notificationHistoryEntityArr = new NotificationHistoryEntity[cursor.getCount()];
                    int index = 0;
                    while (cursor.moveToNext()) {
                        // deleted and systemApp are read as integers, and any nonzero value
                        // becomes true. Null string cells are passed on as null.
                        notificationHistoryEntityArr[index] = new NotificationHistoryEntity(cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex), cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex), cursor.getLong(timeIndex), cursor.getInt(deletedIndex) != 0, cursor.isNull(timeStrIndex) ? null : cursor.getString(timeStrIndex), cursor.getInt(systemAppIndex) != 0, cursor.isNull(appNameIndex) ? null : cursor.getString(appNameIndex));
                        index++;
                    }
                    return notificationHistoryEntityArr;
                } finally {
                    cursor.close();
                    this.statement.d();
                }
            }
            case 5:
                return queryCount();
            case 6:
                return queryCount();
            default: {
                // Returns one entry per row, taken from column 0 only. A null cell becomes a null
                // entry, and an empty result gives a zero-length array.
                Cursor cursor = com.bumptech.glide.c_2.v(this.dao.database, this.statement, false);
                try {
                    String[] strArr = new String[cursor.getCount()];
                    int index = 0;
                    while (cursor.moveToNext()) {
                        strArr[index] = cursor.isNull(0) ? null : cursor.getString(0);
                        index++;
                    }
                    return strArr;
                } finally {
                    cursor.close();
                    this.statement.d();
                }
            }
        }
    }

    /**
     * Returns null when the cursor has no first row or its first cell is null. Otherwise it
     * returns that cell as an int; for example, a count(*) of 7 gives Integer 7. Rows after the
     * first are ignored.
     */
    public final Integer queryCount() {
        switch (this.variant) {
            case 5: {
                Cursor cursor = com.bumptech.glide.c_2.v(this.dao.database, this.statement, false);
                try {
                    Integer count = null;
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        count = Integer.valueOf(cursor.getInt(0));
                    }
                    return count;
                } finally {
                    cursor.close();
                    this.statement.d();
                }
            }
            default: {
                Cursor cursor = com.bumptech.glide.c_2.v(this.dao.database, this.statement, false);
                try {
                    Integer count = null;
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        count = Integer.valueOf(cursor.getInt(0));
                    }
                    return count;
                } finally {
                    cursor.close();
                    this.statement.d();
                }
            }
        }
    }

    /**
     * Reads count from column 0 and time from column 1 by position, matching "count(*) as count,
     * notificationTime as time" in countBySystemApp. Changing the SELECT order would change which
     * value lands in each field.
     */
    public final NotificationStatisticsQueryChartResult[] queryChartResults() {
        switch (this.variant) {
            case 2: {
                Cursor cursor = com.bumptech.glide.c_2.v(this.dao.database, this.statement, false);
                try {
                    NotificationStatisticsQueryChartResult[] notificationStatisticsQueryChartResultArr = new NotificationStatisticsQueryChartResult[cursor.getCount()];
                    int index = 0;
                    while (cursor.moveToNext()) {
                        notificationStatisticsQueryChartResultArr[index] = new NotificationStatisticsQueryChartResult(cursor.getInt(0), cursor.getLong(1));
                        index++;
                    }
                    return notificationStatisticsQueryChartResultArr;
                } finally {
                    cursor.close();
                    this.statement.d();
                }
            }
            default: {
                Cursor cursor = com.bumptech.glide.c_2.v(this.dao.database, this.statement, false);
                try {
                    NotificationStatisticsQueryChartResult[] notificationStatisticsQueryChartResultArr = new NotificationStatisticsQueryChartResult[cursor.getCount()];
                    int index = 0;
                    while (cursor.moveToNext()) {
                        notificationStatisticsQueryChartResultArr[index] = new NotificationStatisticsQueryChartResult(cursor.getInt(0), cursor.getLong(1));
                        index++;
                    }
                    return notificationStatisticsQueryChartResultArr;
                } finally {
                    cursor.close();
                    this.statement.d();
                }
            }
        }
    }

    /**
     * Reads positions 0 to 3 as count, packageName, notificationTime and appName, which is the
     * SELECT order of both grouped queries in NotificationHistoryDao. It then passes them in the
     * constructor's order: packageName, appName, count, time.
     */
    public final NotificationStatisticsQueryResult1[] queryStatisticsResults() {
        switch (this.variant) {
            case 0: {
                Cursor cursor = com.bumptech.glide.c_2.v(this.dao.database, this.statement, false);
                try {
                    NotificationStatisticsQueryResult1[] notificationStatisticsQueryResult1Arr = new NotificationStatisticsQueryResult1[cursor.getCount()];
                    int index = 0;
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String packageName = cursor.isNull(1) ? null : cursor.getString(1);
                        long notificationTime = cursor.getLong(2);
                        String appName = cursor.isNull(3) ? null : cursor.getString(3);
                        notificationStatisticsQueryResult1Arr[index] = new NotificationStatisticsQueryResult1(packageName, appName, count, notificationTime);
                        index++;
                    }
                    return notificationStatisticsQueryResult1Arr;
                } finally {
                    cursor.close();
                    this.statement.d();
                }
            }
            default: {
                Cursor cursor = com.bumptech.glide.c_2.v(this.dao.database, this.statement, false);
                try {
                    NotificationStatisticsQueryResult1[] notificationStatisticsQueryResult1Arr = new NotificationStatisticsQueryResult1[cursor.getCount()];
                    int index = 0;
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String packageName = cursor.isNull(1) ? null : cursor.getString(1);
                        long notificationTime = cursor.getLong(2);
                        String appName = cursor.isNull(3) ? null : cursor.getString(3);
                        notificationStatisticsQueryResult1Arr[index] = new NotificationStatisticsQueryResult1(packageName, appName, count, notificationTime);
                        index++;
                    }
                    return notificationStatisticsQueryResult1Arr;
                } finally {
                    cursor.close();
                    this.statement.d();
                }
            }
        }
    }
}
