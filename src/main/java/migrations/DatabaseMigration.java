/*
 * Room calls migrate when it opens a database stored at the older version. Rows already present
 * get NULL in the new column, because no default is given.
 */
package migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Version 3 to 4: notification_history gains the nullable appName column.
 */
public final class DatabaseMigration extends Migration {
    public DatabaseMigration() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `notification_history` ADD COLUMN `appName` TEXT");
    }
}
