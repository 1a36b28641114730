package r1;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One compiled statement of the database, shared by its callers: a() hands it out, c() takes it
 * back. While it is out, a second caller gets a fresh statement of its own.
 */
public abstract class i0_2 {
    public final c0_2 database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile u1.g_2 statement;

    public i0_2(c0_2 database) {
        this.database = database;
    }

    /** The statement's SQL. */
    public abstract String b();

    public u1.g_2 a() {
        database.b();
        if (!inUse.compareAndSet(false, true)) {
            return database.compileStatement(b());
        }
        if (statement == null) {
            statement = database.compileStatement(b());
        }
        return statement;
    }

    public void c(u1.g_2 released) {
        if (released == statement) {
            inUse.set(false);
        }
    }
}
