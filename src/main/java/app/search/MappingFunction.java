/*
 * Turns the whitelist view model's LiveData chain into function objects, with kind picking the
 * step. A kind-1 instance holding the view model turns each new query string into a mediator fed
 * by selectedApps. Every app list that reaches that mediator passes through a kind-0 instance
 * holding the query, which starts a SearchFilterCoroutine over that list and query. apply calls
 * map for both kinds.
 */
package app.search;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.l0_2;

import app.coroutine.i_2;

import java.util.List;

public final class MappingFunction implements androidx.arch.core.util.Function {
    public final int kind;
    public final Object source;

    public MappingFunction(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    // Kind 0 turns an app list into a LiveData for the query held in source;
    // other kinds re-map the view model's app list whenever the query changes.
    public final j0_2 map(Object obj) {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                // Here source must be a String and obj a List, otherwise the casts throw
                // ClassCastException.
                SearchFilterCoroutine searchFilterCoroutine = new SearchFilterCoroutine((String) source, (List) obj, null);
                i_2 context = i_2.c;
                return new j_2(context, 5000L, searchFilterCoroutine);
            default:
                l0_2 apps = ((WhitelistViewModel) source).selectedApps;
                // A new filter is built for each query, so each returned mediator only ever
                // filters with the query that was current when it was made.
                MappingFunction filter = new MappingFunction((String) obj, 0);
                j0_2 mediator = new j0_2();
                mediator.l(apps, new a1_2(filter, mediator));
                return mediator;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return map(obj);
            default:
                return map(obj);
        }
    }
}
