package database

import android.database.Cursor
import checks.DeliverQueue

/** The value of the named column in the cursor's current row, null when absent or null. */
fun getColumnValue(cursor: Cursor, column: String, spec: Any?): Any? =
    DeliverQueue.getValue(cursor, column, spec)
