/*
 * Holds a mode, a timestamp and an object, and runs as either a database function or a listener
 * event. apply receives an open SQLiteDatabase. Mode 1 purges events older than the timestamp.
 * Every other mode, including the one the TransportTarget constructor sets, upserts the next
 * request time for that target's backend and priority. invoke forwards the stored object and
 * timestamp to a_2.j.
 */
package com.applovin.exoplayer2.a;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.l.p_2;

import eventstore.CursorHandler;
import eventstore.DbFunction;
import eventstore.EventDao;
import mapping.PriorityCodes;
import runtime.TransportTarget;
import transport.EventEncoding;

public final class k_2 implements p_2.a_2, DbFunction {
    public final int c;
    /**
     * A cutoff in mode 1, the next request time for the upsert, or a time passed to a_2.j.
     */
    public final long d;
    public final Object e;

    public k_2(long t, TransportTarget target) {
        this.c = 2;
        this.d = t;
        this.e = target;
    }

    public k_2(Object owner, long timestampMs, int kind) {
        this.c = kind;
        this.e = owner;
        this.d = timestampMs;
    }

    @Override // eventstore.DbFunction
    public final Object apply(Object background) {
        String[] args;
        int i = this.c;
        long j = this.d;
        Object obj = this.e;
        switch (i) {
            case 1: {
                EventDao eventDao = (EventDao) obj;
                SQLiteDatabase database = (SQLiteDatabase) background;
                EventEncoding encoding = EventDao.encoding;
                // The per-transport counts are read before the delete, and both statements share
                // one args array, so they cover the same rows.
                EventDao.withCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args = new String[]{String.valueOf(j)}), new CursorHandler(eventDao, 1));
                // Returns the number of deleted rows.
                return Integer.valueOf(database.delete("events", "timestamp_ms < ?", args));
            }
            default: {
                TransportTarget target = (TransportTarget) obj;
                SQLiteDatabase database = (SQLiteDatabase) background;
                EventEncoding encoding = EventDao.encoding;
                ContentValues contentValues = new ContentValues();
                contentValues.put("next_request_ms", Long.valueOf(j));
                // If the update changed fewer than one row, no context exists for this backend and
                // priority yet. The insert then adds backend_name and priority to the values
                // already holding next_request_ms.
                if (database.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", new String[]{target.backendName, String.valueOf(PriorityCodes.toInt(target.priority))}) < 1) {
                    contentValues.put("backend_name", target.backendName);
                    contentValues.put("priority", Integer.valueOf(PriorityCodes.toInt(target.priority)));
                    database.insert("transport_contexts", null, contentValues);
                }
                return null;
            }
        }
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        a_2.j((b_2.a_2) this.e, this.d, (b_2) obj);
    }
}
