package r1;

import java.util.Iterator;

/**
 * A shared statement that writes one entity at a time: d() binds an entity to it.
 */
public abstract class g_2 extends i0_2 {

    public g_2(c0_2 database) {
        super(database);
    }

    /** Binds the entity's values to the statement's placeholders. */
    public abstract void d(u1.g_2 statement, Object entity);

    /** Runs the statement (an UPDATE or DELETE) once for each entity; answers the rows changed. */
    public final int e(Iterable entities) {
        u1.g_2 statement = a();
        int changed = 0;
        try {
            Iterator it = entities.iterator();
            while (it.hasNext()) {
                d(statement, it.next());
                changed += statement.C();
            }
            return changed;
        } finally {
            c(statement);
        }
    }
}
