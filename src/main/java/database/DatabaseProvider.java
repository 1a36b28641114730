package database;

import com.velvonor.cleaner.storage.database.CleanerDataBase;

/**
 * The app's database, built on first use.
 */
public final class DatabaseProvider {
    private DatabaseProvider() {
    }

    public static CleanerDataBase get() {
        return (CleanerDataBase) CleanerDataBase.instanceLazy.b();
    }
}
