package p2;

import com.velvonor.cleaner.storage.database.CleanerDataBase;

/**
 * A fixed write statement: variant 1 deletes the app_info row of one package (its name bound at
 * 1), variant 2 deletes every notification_history row.
 */
public final class g_2 extends r1.i0_2 {
    public final int variant;
    public final Object owner;

    public g_2(Object owner, CleanerDataBase database, int variant) {
        super(database);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final String b() {
        switch (this.variant) {
            case 1:
                return "DELETE FROM app_info WHERE packageName = ?";
            default:
                return "DELETE FROM notification_history";
        }
    }
}
