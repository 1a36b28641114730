/*
 * Builds a NotificationHistoryItem for one stored history entity, pairing it with the app found
 * for its package name.
 */
package app.notification.history;

import app.packages.AppListManager;
import app.storage.dao.NotificationHistoryEntity;
import app.util2.Utils;

import ed.e_2;

import app.coroutine.d_2;

import jd.f_2;

import nd.p_2;

import xd.w_2;

public final class HistoryItemLoader extends f_2 implements p_2 {

    public final NotificationHistoryEntity entity;

    public HistoryItemLoader(NotificationHistoryEntity entity, d_2 continuation) {
        super(2, continuation);
        this.entity = entity;
    }

    @Override
    public final d_2 b(Object obj, d_2 continuation) {
        // Each call makes a fresh loader bound to the same entity and the given continuation.
        return new HistoryItemLoader(this.entity, continuation);
    }

    @Override
    public final Object g(Object parent, Object child) {
        // Creates that copy and runs its body with ed.f_2.a as the input.
        return ((HistoryItemLoader) b((w_2) parent, (d_2) child)).m(ed.f_2.a);
    }

    @Override
    public final Object m(Object obj) {
        // A failure carried in obj is thrown before any lookup.
        Utils.throwOnFailure(obj);
        core.AppManagerTag managerLazy = AppListManager.instanceHolder;
        return new NotificationHistoryItem(this.entity, com.bumptech.glide.d_2.q().findApp(this.entity.packageName));
    }
}
