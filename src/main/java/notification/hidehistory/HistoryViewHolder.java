/*
 * Shows one NotificationHistoryItem as a row and forwards clicks on it to NLService. bind fills
 * the icon, app name, title, content and time views, skipping any view that findViewCached does
 * not return. onClick reads the bound item back from this.item and sends its notification key and
 * package name to NLService with action "action_clicked". It then calls the click action given at
 * construction.
 */
package notification.hidehistory;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.cleaner.misc.ActionHandler;
import app.cleaner.misc2.AppUtils;
import app.cleaner.ui.BaseViewHolder;
import app.notification.history.NotificationHistoryItem;
import app.packages.AppInfo;
import app.storage.dao.NotificationHistoryEntity;

import com.bumptech.glide.m_2;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.notification_hide.NLService;

import app.util3.f_2;

import java.util.List;

public final class HistoryViewHolder extends BaseViewHolder implements View.OnClickListener {

    /**
     * Receives this holder after a click has been forwarded; HistoryAdapter supplies an
     * ActionHandler here.
     */
    public final kotlin.jvm.functions.Function1 onClickAction;

    public HistoryViewHolder(View view, ActionHandler actionHandler) {
        super(view);
        this.onClickAction = actionHandler;
        // Only the row's root view gets this listener, and onClick checks for that view.
        view.setOnClickListener(this);
    }

    @Override
    public final void bind(Object data, List payloads) {
        NotificationHistoryItem historyItem = (NotificationHistoryItem) data;
        f_2.i(historyItem, "data");
        final android.widget.ImageView imageView = (android.widget.ImageView) findViewCached(R.id.icon);
        NotificationHistoryEntity notificationHistoryEntity = historyItem.historyDb;
        if (imageView != null) {
            AppInfo appInfo = historyItem.appInfo;
            // With app info, the icon comes from the app's own resources. Without it, the request
            // uses the string from packageNameLazy. Both requests pass the system default app icon
            // into the chain.
            if (appInfo != null) {
                Uri appIconUri = new Uri.Builder().scheme("android.resource").authority(notificationHistoryEntity.packageName).path(Integer.valueOf(appInfo.iconResId).toString()).build();
                f_2.h(appIconUri, "Builder()\n              \u2026                 .build()");
                ((m_2) ((m_2) com.bumptech.glide.b_2.f(this.itemView.getContext()).m().D(appIconUri).o(android.R.mipmap.sym_def_app_icon)).g(android.R.mipmap.sym_def_app_icon)).C(imageView);
            } else {
                ((m_2) ((m_2) com.bumptech.glide.b_2.f(this.itemView.getContext()).m().G((String) historyItem.packageNameLazy.b()).o(android.R.mipmap.sym_def_app_icon)).g(android.R.mipmap.sym_def_app_icon)).C(imageView);
            }
        }
        android.widget.TextView textView = (android.widget.TextView) findViewCached(R.id.app_name);
        if (textView != null) {
            textView.setText((String) historyItem.labelLazy.b());
        }
        android.widget.TextView textView2 = (android.widget.TextView) findViewCached(R.id.title);
        if (textView2 != null) {
            textView2.setText(notificationHistoryEntity.notificationTitle);
        }
        android.widget.TextView textView3 = (android.widget.TextView) findViewCached(R.id.content);
        if (textView3 != null) {
            textView3.setText(notificationHistoryEntity.notificationContent);
        }
        android.widget.TextView textView4 = (android.widget.TextView) findViewCached(R.id.time);
        if (textView4 != null) {
            textView4.setText(AppUtils.formatTimestamp(notificationHistoryEntity.notificationTime));
        }
    }

    @Override
    public final void onClick(View v) {
        // Clicks reported for any view other than the row root are ignored.
        if (f_2.b(v, this.itemView)) {
            Context context = v.getContext();
            f_2.h(context, "v.context");
            NotificationHistoryItem historyItem = (NotificationHistoryItem) this.item;
            // Nothing happens, not even the click action, when no item is bound or the item has no
            // history entity.
            if (historyItem == null || historyItem.historyDb == null) {
                return;
            }
            String notificationKey = historyItem.historyDb.key;
            // Both the key and the package name must be non-null. If either is missing, the
            // service is not started and the click action is skipped.
            if (notificationKey != null) {
                String str = historyItem.historyDb.packageName;
                if (str != null) {
                    // Any exception from starting the service is swallowed, so the click action
                    // below still runs.
                    try {
                        Intent intent = new Intent(context, (java.lang.Class<?>) NLService.class);
                        intent.setAction("action_clicked");
                        intent.putExtra("extra_notification_key", notificationKey);
                        intent.putExtra("extra_pkg_name", str);
                        context.startService(intent);
                    } catch (Exception unused) {
                    }
                    this.onClickAction.invoke(this);
                }
            }
        }
    }
}
