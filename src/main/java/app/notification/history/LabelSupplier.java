/*
 * Produces one of two strings for a NotificationHistoryItem, selected by caseIndex.
 */
package app.notification.history;

import app.cleaner.apps.IconCache;
import app.labels.AppLabels;
import app.packages.AppInfo;

import ed.e_2;

import java.util.LinkedHashMap;

import nd.a_2;

import od.f_2;

public final class LabelSupplier extends f_2 implements a_2 {

    public final NotificationHistoryItem item;
    /**
     * 0 gives the display label; any other value gives d_2.n applied to the package name.
     */
    public final int caseIndex;

    public LabelSupplier(NotificationHistoryItem item, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.item = item;
    }

    public final String buildLabel() {
        int caseIndex = this.caseIndex;
        NotificationHistoryItem item = this.item;
        switch (caseIndex) {
            case 0:
                LinkedHashMap labels = AppLabels.labelCache;
                String str = item.historyDb.packageName;
                AppInfo appInfo = item.appInfo;
                // The app's current label is passed when appInfo is present, else null, together
                // with the name stored with the entity, and AppLabels.resolveLabel receives both.
                return AppLabels.resolveLabel(str, appInfo != null ? appInfo.label : null, item.historyDb.appName);
            default:
                e_2 cacheLazy = IconCache.cacheLazy;
                return com.bumptech.glide.d_2.n(item.historyDb.packageName);
        }
    }

    @Override
    public final Object i() {
        // Both branches call buildLabel, which does the caseIndex switch itself.
        switch (this.caseIndex) {
            case 0:
                return buildLabel();
            default:
                return buildLabel();
        }
    }
}
