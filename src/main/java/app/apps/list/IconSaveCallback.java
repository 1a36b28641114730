package app.apps.list;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.apps.AppManagerActivity;

import app.jobs.TaskRunnable;
import app.loading.LoadingDialog;
import core.AppContext;

/**
 * Receives the app icon Glide loaded for "save icon" and hands it to the save step (TaskRunnable
 * kind 1), which asks where to write it. A failed load closes the loading dialog with a toast.
 */
public final class IconSaveCallback extends CustomTarget<Drawable> {
    public final AppManagerActivity activity;
    public final String fileName;
    public final LoadingDialog loadingDialog;

    public IconSaveCallback(AppManagerActivity activity, String fileName, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.fileName = fileName;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        if (AppContext.isActivityInvalid(activity)) {
            return;
        }
        new TaskRunnable(activity, resource, fileName, loadingDialog, 1).run();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (AppContext.isActivityInvalid(activity)) {
            return;
        }
        if (!loadingDialog.isStateSaved()) {
            loadingDialog.dismissAllowingStateLoss();
        }
        Toast.makeText(activity, R.string.appi_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
