package u1;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;

/**
 * A compiled SQL statement of the database: binds its arguments by position (from 1) and runs.
 */
public final class g_2 implements SupportSQLiteStatement {
    private final SupportSQLiteStatement statement;

    public g_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** Binds a string to the placeholder at index. */
    public final void g(int index, String value) {
        statement.bindString(index, value);
    }

    /** Binds NULL to the placeholder at index. */
    public final void k(int index) {
        statement.bindNull(index);
    }

    /** Binds a long to the placeholder at index. */
    public final void m(int index, long value) {
        statement.bindLong(index, value);
    }

    /** Runs an UPDATE or DELETE and answers the number of rows it changed. */
    public final int C() {
        return statement.executeUpdateDelete();
    }

    /** Runs an INSERT and answers the new row id, or -1 when nothing was inserted. */
    public final long Q() {
        return statement.executeInsert();
    }

    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        statement.clearBindings();
    }

    @Override
    public void close() throws IOException {
        statement.close();
    }
}
