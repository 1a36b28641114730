/*
 * Binds one of two row layouts, chosen by type. Type 0 shows a single stored notification, and any
 * other type shows a per-app summary. Both paths look up child views by id and fill them, loading
 * app icons through Glide with the system default app icon passed to o and g. Only type 1 rows get
 * a click listener, set once in the constructor.
 */
package ui.viewholder;

import android.content.ContentResolver;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads.ActionClickListener;
import app.cleaner.misc2.AppUtils;
import app.cleaner.ui.BaseViewHolder;
import app.notification.history.NotificationHistoryItem;
import app.statistics.OverviewBean;
import app.storage.dao.NotificationHistoryEntity;

import com.bumptech.glide.m_2;
import com.velvonor.cleaner.R;

import app.util3.f_2;
import imageloader.AppRequestManager;

import java.util.List;

public final class ItemViewHolder extends BaseViewHolder {

    public final int type;

    public ItemViewHolder(View itemView, int type) {
        super(itemView);
        this.type = type;
        // Other types get no listener here, so their rows do not react to clicks through this
        // holder.
        switch (type) {
            case 1:
                itemView.setOnClickListener(new ActionClickListener(this, 6));
                break;
        }
    }

    @Override
    public final void bind(Object data, List payloads) {
        // default is written first, but it still catches only types other than 0.
        switch (type) {
            default:
                OverviewBean overviewBean = (OverviewBean) data;
                // The summary icon is requested directly from the bean's ApplicationInfo.
                m_2 iconRequest = ((AppRequestManager) com.bumptech.glide.b_2.g(itemView))
                        .q(overviewBean.applicationInfo)
                        .o(android.R.drawable.sym_def_app_icon)
                        .g(android.R.drawable.sym_def_app_icon);
                View iconView = findViewCached(R.id.icon);
                f_2.f(iconView);
                iconRequest.C((ImageView) iconView);

                TextView appName = (TextView) findViewCached(R.id.app_name);
                if (appName != null) {
                    appName.setText(overviewBean.appName);
                }

                TextView description = (TextView) findViewCached(R.id.description);
                if (description != null) {
                    // The string resource takes two arguments: the notification count and the
                    // formatted time of the newest notification.
                    description.setText(
                            itemView.getContext().getString(R.string.total_noti_and_latest,
                                    overviewBean.count,
                                    AppUtils.formatTimestamp(overviewBean.newestNotificationTime))
                    );
                }
                break;

            case 0:
                NotificationHistoryItem notificationHistoryItem = (NotificationHistoryItem) data;

                ImageView icon = (ImageView) findViewCached(R.id.icon);
                NotificationHistoryEntity notificationHistory = notificationHistoryItem.historyDb;
                if (icon != null) {
                    if (notificationHistoryItem.appInfo != null) {
                        Uri imgUri = new Uri.Builder()
                                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                                .authority(notificationHistory.packageName)
                                .path(String.valueOf(notificationHistoryItem.appInfo.iconResId))
                                .build();
                        ((m_2) ((m_2) com.bumptech.glide.b_2.f(itemView.getContext())
                                .m()
                                .D(imgUri)
                                .o(android.R.mipmap.sym_def_app_icon))
                                .g(android.R.mipmap.sym_def_app_icon))
                                .C(icon);
                    } else {
                        ((m_2) ((m_2) com.bumptech.glide.b_2.f(itemView.getContext())
                                .m()
                                .G((String) notificationHistoryItem.packageNameLazy.b())
                                .o(android.R.mipmap.sym_def_app_icon))
                                .g(android.R.mipmap.sym_def_app_icon))
                                .C(icon);
                    }
                }

                TextView appName2 = (TextView) findViewCached(R.id.app_name);
                // Each text view is null-checked, so a layout without one of these ids just leaves
                // that field out.
                if (appName2 != null) {
                    appName2.setText((String) notificationHistoryItem.labelLazy.b());
                }

                TextView title = (TextView) findViewCached(R.id.title);
                if (title != null) {
                    title.setText(notificationHistory.notificationTitle);
                }

                TextView content = (TextView) findViewCached(R.id.content);
                if (content != null) {
                    content.setText(notificationHistory.notificationContent);
                }

                TextView time = (TextView) findViewCached(R.id.time);
                if (time != null) {
                    // Shows the notification's own timestamp, formatted the same way as in the
                    // summary row.
                    time.setText(AppUtils.formatTimestamp(notificationHistory.notificationTime));
                }
                break;
        }
    }
}
