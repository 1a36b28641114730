package app.util3;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvonor.cleaner.biz.apps.AppManagerActivity;

import app.measurement.CrashReportTask;

import fileanalyze.AnalysisManager;
import fileanalyze.FileAnalysisManager;

import filetree.FileItem;
import filetree.NodeVisitor;

import notification.hide.edit.NotificationHidePkgEditFragment;
import notification.hidehistory.NotificationHideFragment;

/**
 * One callback class for several owners; kind picks the owner and what it does:
 * 18 closing the app manager's search shows all apps again;
 * 20 back from the notification-access settings: the hide switch follows whether access is granted;
 * 21 pull to refresh reloads the hidden-notification history;
 * 24 the document chosen in the save-file picker goes to the export helper's pending write (tertiary);
 * 25 an analysis result goes to the analysis listener on the main thread;
 * 26 each node met while walking the analysed tree is queued for scanning;
 * 9 has no work of its own here.
 */
public final class ActivityResultHandler implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, SearchView.OnCloseListener, NodeVisitor {
    public final Object target;
    public final int kind;

    public ActivityResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (kind == 20) {
            NotificationHidePkgEditFragment fragment = (NotificationHidePkgEditFragment) target;
            if (fragment.isAdded()) {
                boolean granted = Boolean.TRUE.equals(result);
                // When the switch already shows the outcome (it stayed on while access was asked
                // for), setChecked would not call back, so the state is applied here.
                if (fragment.hideSwitch.isChecked() == granted) {
                    fragment.onCheckedChanged(fragment.hideSwitch, granted);
                } else {
                    fragment.hideSwitch.setChecked(granted);
                }
            }
        }
        if (kind == 24) {
            ((ActivityResultCallback) ((CrashReportTask) target).tertiary).onActivityResult(result);
        }
    }

    @Override
    public final void onRefresh() {
        ((NotificationHideFragment) target).loadHistory(true);
    }

    @Override
    public final boolean onClose() {
        AppManagerActivity.searchApps((AppManagerActivity) target, "");
        return false;
    }

    /** The result of an analysis (kind 25). */
    public final void onResult(FileItem result) {
        AnalysisManager manager = (AnalysisManager) target;
        manager.handler.post(() -> {
            AnalysisManager.Listener listener = manager.listener;
            if (listener != null) {
                listener.onResult(result);
            }
        });
    }

    @Override
    public final void c(FileItem node) {
        FileAnalysisManager manager = (FileAnalysisManager) target;
        manager.scanQueue.add(node);
    }
}
