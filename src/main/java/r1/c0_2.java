package r1;

import androidx.room.RoomDatabase;

/**
 * The app's Room database base: short names for the calls the DAOs make.
 */
public abstract class c0_2 extends RoomDatabase {

    /** Throws when called on the main thread (unless main-thread queries are allowed). */
    public final void b() {
        assertNotMainThread();
    }

    public final void c() {
        beginTransaction();
    }

    public final void j() {
        endTransaction();
    }

    public final void n() {
        setTransactionSuccessful();
    }

    @Override
    public u1.g_2 compileStatement(String sql) {
        return new u1.g_2(super.compileStatement(sql));
    }
}
