/*
 * Holds five untyped slots whose meaning comes from the constructor that filled them, and each
 * method casts the slots to the types its own constructor stored there. After the CleanerDataBase
 * constructor it gives app_info access: insertAll, updateAll, getAllAppInfo and
 * getAppInfoByPackage take the database from first and their adapters from second and fourth. The
 * View constructor serves bindItem and the five-argument fragment constructor serves i(). The
 * generic and g0_2 constructors feed the build methods, which check the required slots before
 * constructing a value. A method called on an instance from another constructor fails at its casts
 * or on null slots.
 */
package app.storage.dao;

import android.accounts.Account;
import android.content.ComponentName;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.j_2;
import androidx.fragment.app.m_2;
import androidx.fragment.app.p1_2;
import androidx.recyclerview.widget.m0_2;

import cd.Connection;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.database.CleanerDataBase;

import util.ArgChecks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import q8.g0_2;
import q8.g1_2;
import q8.k0_2;
import q8.l1_2;
import q8.m1_2;
import q8.n0_2;
import q8.n1_2;
import q8.t1_2;

import r1.c0_2;

import xd.x_2;

public final class CleanerDaoImpl implements q0.a_2 {
    // The meaning of these values depends on the constructor that was used.
    public Object fifth;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Only mode 6 sets anything; any other mode leaves all five slots null.
     */
    public CleanerDaoImpl(int mode) {
        if (mode != 6) {
            return;
        }
        this.fifth = t6.a_2.b;
    }

    /**
     * fifth holds the row view itself so that bindItem can hide or show the whole row; the other
     * slots hold its child views.
     */
    public CleanerDaoImpl(View view) {
        this.fifth = view;
        this.first = (TextView) view.findViewById(R.id.text);
        this.second = (TextView) view.findViewById(R.id.text_small);
        this.third = (TextView) view.findViewById(R.id.right_text);
        this.fourth = (ImageView) view.findViewById(R.id.icon);
    }

    public CleanerDaoImpl(View view, ViewGroup viewGroup, j_2 callback, m_2 owner, p1_2 operation) {
        this.fifth = owner;
        this.first = view;
        this.second = viewGroup;
        this.third = callback;
        this.fourth = operation;
    }

    /**
     * third and fourth are AppInfoAndHistoryAdapter variants 0 (delete) and 1 (update) for
     * app_info. second is the adapter that insertAll runs each list element through.
     */
    public CleanerDaoImpl(CleanerDataBase cleanerDataBase) {
        this.first = cleanerDataBase;
        this.second = new p2.b_2(this, cleanerDataBase, 7);
        this.third = new AppInfoAndHistoryAdapter(this, cleanerDataBase, 0);
        this.fourth = new AppInfoAndHistoryAdapter(this, cleanerDataBase, 1);
        this.fifth = new p2.g_2(this, cleanerDataBase, 1);
    }

    public CleanerDaoImpl(g.e_2 service, u.a_2 callback, ComponentName componentName) {
        this.first = new Object();
        this.second = service;
        this.third = callback;
        this.fourth = componentName;
        this.fifth = null;
    }

    public CleanerDaoImpl(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public CleanerDaoImpl(List list, HashSet hashSet, androidx.recyclerview.widget.RecyclerView.Adapter adapter, kotlin.jvm.functions.Function0 listener) {
        this.fifth = new HashMap<>();
        this.first = list;
        this.second = hashSet;
        this.third = adapter;
        this.fourth = listener;
    }

    /**
     * Copies the event's five fields into the slots in the order buildEvent reads them back, first
     * to fifth.
     */
    public CleanerDaoImpl(g0_2 event) {
        this.first = event.a;
        this.second = event.b;
        this.third = event.c;
        this.fourth = event.d;
        this.fifth = event.e;
    }

    /**
     * A null connection hides the whole row (visibility 8 is View.GONE) and returns before
     * touching the children. Otherwise the row is shown (0 is View.VISIBLE) and its children are
     * filled.
     */
    public final void bindItem(Connection connection) {
        if (connection == null) {
            ((View) this.fifth).setVisibility(8);
            return;
        }
        ((View) this.fifth).setVisibility(0);
        ((ImageView) this.fourth).setImageDrawable(connection.icon);
        ((TextView) this.first).setText(connection.title);
        ((TextView) this.third).setText(connection.summary);
        // TextUtils.isEmpty is true for null as well as for "", so the small text is hidden in
        // both cases.
        if (TextUtils.isEmpty(connection.subtitle)) {
            ((TextView) this.second).setVisibility(8);
        } else {
            ((TextView) this.second).setVisibility(0);
            ((TextView) this.second).setText(connection.subtitle);
        }
    }

    public final c6.f_2 buildAccountInfo() {
        return new c6.f_2((Account) this.first, (androidx.collection.ArraySet) this.second, (String) this.third, (String) this.fourth, (t6.a_2) this.fifth);
    }

    /**
     * Collects the name of every missing required slot before throwing, so one exception lists
     * them all; fifth is optional. Example: with first and second null, str becomes " timestamp
     * type" and the message reads "Missing required properties: timestamp type".
     */
    public final g0_2 buildEvent() {
        String str = "";
        if (((Long) this.first) == null) {
            str = " timestamp";
        }
        if (((String) this.second) == null) {
            str = str.concat(" type");
        }
        if (((l1_2) this.third) == null) {
            str = ArgChecks.h(str, " app");
        }
        if (((m1_2) this.fourth) == null) {
            str = ArgChecks.h(str, " device");
        }
        if (str.isEmpty()) {
            return new g0_2((Long) this.first, (String) this.second, (l1_2) this.third, (m1_2) this.fourth, (n1_2) this.fifth);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Same check as buildEvent. type, frames and overflowCount are required; second and fourth may
     * be null.
     */
    public final k0_2 buildFrames() {
        String str = "";
        if (((String) this.first) == null) {
            str = " type";
        }
        if (((t1_2) this.third) == null) {
            str = str.concat(" frames");
        }
        if (((Integer) this.fifth) == null) {
            str = ArgChecks.h(str, " overflowCount");
        }
        if (str.isEmpty()) {
            return new k0_2((String) this.first, (String) this.second, (t1_2) this.third, (g1_2) this.fourth, (Integer) this.fifth);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * pc, symbol, offset and importance are required; third may be null.
     */
    public final n0_2 buildSymbol() {
        String str = "";
        if (((Long) this.first) == null) {
            str = " pc";
        }
        if (((String) this.second) == null) {
            str = str.concat(" symbol");
        }
        if (((Long) this.fourth) == null) {
            str = ArgChecks.h(str, " offset");
        }
        if (((Integer) this.fifth) == null) {
            str = ArgChecks.h(str, " importance");
        }
        if (str.isEmpty()) {
            return new n0_2((Long) this.first, (String) this.second, (String) this.third, (Long) this.fourth, (Integer) this.fifth);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * n() is reached only after every element has gone through adapter.d and statement.Q, so a
     * throw partway through skips it. The finally blocks run adapter.c on the statement and then
     * database.j in every case, the inner one first.
     */
    public final void insertAll(List list) {
        c0_2 database = (c0_2) this.first;
        database.b();
        database.c();
        try {
            r1.g_2 adapter = (r1.g_2) this.second;
            u1.g_2 statement = adapter.a();
            try {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    adapter.d(statement, it.next());
                    statement.Q();
                }
            } finally {
                adapter.c(statement);
            }
            database.n();
        } finally {
            database.j();
        }
    }

    /**
     * The array is sized from cursor.getCount() before the loop, so an empty table gives a
     * zero-length array. Null packageName or appLabel cells stay null. The cursor is closed and
     * query.d() is called even if reading throws.
     */
    public final AppInfo[] getAllAppInfo() {
        r1.g0_2 query = r1.g0_2.a(0, "SELECT * FROM APP_INFO");
        c0_2 database = (c0_2) this.first;
        database.b();
        Cursor cursor = com.bumptech.glide.c_2.v(database, query, false);
        try {
            // The index returned for each column name is looked up once and reused for every row.
            int packageNameIndex = x_2.o(cursor, "packageName");
            int appLabelIndex = x_2.o(cursor, "appLabel");
            int residueSizeIndex = x_2.o(cursor, "residueSize");
            AppInfo[] appInfoArr = new AppInfo[cursor.getCount()];
            int index = 0;
            while (cursor.moveToNext()) {
                appInfoArr[index] = new AppInfo(cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex), cursor.isNull(appLabelIndex) ? null : cursor.getString(appLabelIndex), cursor.getLong(residueSizeIndex));
                index++;
            }
            return appInfoArr;
        } finally {
            cursor.close();
            query.d();
        }
    }

    /**
     * Returns a zero-length array when no row has the given package name; otherwise it returns one
     * AppInfo per matching row, built as in getAllAppInfo.
     */
    public final AppInfo[] getAppInfoByPackage(String packageName) {
        r1.g0_2 query = r1.g0_2.a(1, "SELECT * FROM APP_INFO WHERE packageName = ?");
        query.g(1, packageName);
        c0_2 database = (c0_2) this.first;
        database.b();
        Cursor cursor = com.bumptech.glide.c_2.v(database, query, false);
        try {
            int packageNameIndex = x_2.o(cursor, "packageName");
            int appLabelIndex = x_2.o(cursor, "appLabel");
            int residueSizeIndex = x_2.o(cursor, "residueSize");
            AppInfo[] appInfoArr = new AppInfo[cursor.getCount()];
            int index = 0;
            while (cursor.moveToNext()) {
                appInfoArr[index] = new AppInfo(cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex), cursor.isNull(appLabelIndex) ? null : cursor.getString(appLabelIndex), cursor.getLong(residueSizeIndex));
                index++;
            }
            return appInfoArr;
        } finally {
            cursor.close();
            query.d();
        }
    }

    /**
     * Expects the five-argument fragment constructor: first is the animated view, second its
     * parent, third the callback and fourth the operation named in the log text. The animation is
     * cleared and the transition ended before the callback's a() runs. The message is logged only
     * when the FragmentManager tag is loggable at level 2 (Log.VERBOSE).
     */
    @Override
    public final void i() {
        ((View) this.first).clearAnimation();
        ((ViewGroup) this.second).endViewTransition((View) this.first);
        ((j_2) this.third).a();
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animation from operation " + ((p1_2) this.fourth) + " has been cancelled.");
        }
    }

    /**
     * Uses the app_info update adapter in fourth. As in insertAll, n() runs only if e(list)
     * returns without throwing, and j() runs in every case.
     */
    public final void updateAll(List list) {
        c0_2 database = (c0_2) this.first;
        database.b();
        database.c();
        try {
            ((r1.g_2) this.fourth).e(list);
            database.n();
        } finally {
            database.j();
        }
    }
}
