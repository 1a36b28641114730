package sql;

import r1.g0_2;

/**
 * Read queries of the app's database.
 */
public final class SqlStatement {
    private SqlStatement() {
    }

    /** A pooled query of sql with argCount placeholders. */
    public static g0_2 acquire(int argCount, String sql) {
        return g0_2.a(argCount, sql);
    }
}
