package database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import java.util.Iterator;
import java.util.Set;

/**
 * Builds a Room database file: the migrations given to add, and the versions in migrationVersions
 * from which an upgrade without a migration recreates the tables instead.
 */
public final class DatabaseBuilder {
    public Set<Integer> migrationVersions;
    private final RoomDatabase.Builder builder;

    public DatabaseBuilder(Context context, Class<? extends RoomDatabase> databaseClass, String name) {
        this.builder = Room.databaseBuilder(context, databaseClass, name);
    }

    public final void add(Migration migration) {
        builder.addMigrations(migration);
    }

    public final RoomDatabase build() {
        if (migrationVersions != null && !migrationVersions.isEmpty()) {
            int[] versions = new int[migrationVersions.size()];
            int i = 0;
            Iterator<Integer> it = migrationVersions.iterator();
            while (it.hasNext()) {
                versions[i++] = it.next();
            }
            builder.fallbackToDestructiveMigrationFrom(versions);
        }
        return builder.build();
    }
}
