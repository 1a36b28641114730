/*
 * Routes dialog clicks to one of several screens. The constructor stores a target object and an
 * integer kind, and onClick casts the target to the type that kind expects before acting on it.
 * Kinds 0 to 10 each have their own branch. Any other kind treats the target as a Point and
 * records the clicked index in it. The kind and target must match: a mismatched pair throws
 * ClassCastException only when the click happens, not when the listener is built.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.bumptech.glide.m_2;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.about.AboutActivity;
import com.velvonor.cleaner.biz.analyzer.AnalyzeActivity;
import com.velvonor.cleaner.biz.apps.AppManagerActivity;
import com.velvonor.cleaner.biz.clean.CleanActivity;
import com.velvonor.cleaner.biz.jaltaria.JaltaRiaActivity;
import com.velvonor.cleaner.storage.CleanerPref;
import com.velvonor.lib.appinfo.AppInfoActivity;
import com.velvonor.lib.appinfo.ManifestActivity;

import java.io.File;

import app.apps.list.ApkSaveCallback;
import app.apps.list.IconSaveCallback;
import app.cleaner.misc2.AppUtils;
import app.common.OwnerRef;
import app.filedetail.FileDetailDialog;
import launcher.AppLauncher;
import app.loading.LoadingDialog;
import app.mime.MimeTypes;
import app.packages.AppInfo;
import notification.hide.edit.NotificationHidePkgEditFragment;
import app.clean.anim.TipAdapter;
import app.share.ShareUtils;
import app.util3.CommonUtils;

import appinfo.AppInfoPage;
import appinfo.PageActionHandler;

// Shared dialog click listener; kind selects which screen's handler runs on target.
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 10 have their own branches and every other value
     * falls to the Point branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its expected type depends on kind, which is why
     * it is stored untyped.
     */
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The which argument matters only in kind 3, where it is the menu index, and in the default
     * branch, where it is stored; every branch returns after a single action.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0: {
                AboutActivity activity = (AboutActivity) target;
                // Kinds 0 and 2 both open the feedback email; kind 2 reaches the activity through
                // the adapter's activity field.
                AppUtils.sendFeedbackEmail(activity);
                return;
            }
            case 1: {
                AnalyzeActivity activity = (AnalyzeActivity) target;
                // Kinds 1, 5 and 6 call the same settings helper with the same package string and
                // flag, differing only in which activity is passed as context.
                CommonUtils.openAppSettings(activity, "com.example.cleaner", false);
                return;
            }
            case 2: {
                TipAdapter prompt = (TipAdapter) target;
                AppUtils.sendFeedbackEmail(prompt.activity);
                return;
            }
            case 3: {
                AppManagerActivity activity = (AppManagerActivity) target;
                // With no selected app the click does nothing, whatever item was tapped.
                AppInfo app = activity.getSelectedApp();
                if (app != null) {
                    String apkPath = app.apkPath;
                    long versionCode = app.versionCode;
                    String pkg = app.packageName;
                    // "which" is the index of the chosen item in the app menu
                    switch (which) {
                        case 0:
                            CommonUtils.openAppDetails(activity, pkg, true);
                            break;
                        case 1:
                            ShareUtils.shareFile(activity, apkPath);
                            break;
                        case 2: {
                            // The progress dialog is shown first with "0/0" and then handed to the
                            // callback that launchForResult receives along with the source APK
                            // path and the suggested name.
                            AppInfoActivity.ExportProgressDialog progressDialog =
                                    AppInfoActivity.ExportProgressDialog.showDialog(activity.getSupportFragmentManager(), "0/0");
                            // For package com.foo at version code 42 this gives
                            // apk_com.foo_42.apk; items 3 and 4 follow the same package_version
                            // pattern with the manifest_ .xml and icon_ .png forms.
                            String fileName = "apk_" + pkg + "_" + versionCode + ".apk";
                            ApkSaveCallback callback = new ApkSaveCallback(activity, progressDialog);
                            activity.getItemHelper().launchForResult(apkPath, fileName, callback);
                            break;
                        }
                        case 3: {
                            String fileName = "manifest_" + pkg + "_" + versionCode + ".xml";
                            // The manifest screen receives the package and the suggested file name
                            // as extras keyed "pkg" and "fileName".
                            Intent intent = new Intent(activity, ManifestActivity.class);
                            intent.putExtra("pkg", pkg);
                            intent.putExtra("fileName", fileName);
                            activity.startActivity(intent);
                            break;
                        }
                        case 4: {
                            // Show a cancelable loading dialog while the icon is loaded and saved
                            LoadingDialog loadingDialog = new LoadingDialog();
                            loadingDialog.i = true;
                            // The inner dialog can be null at this point, so the null check guards
                            // the setCancelable call.
                            Dialog dialog = loadingDialog.n;
                            if (dialog != null) {
                                dialog.setCancelable(true);
                            }
                            loadingDialog.t(activity.getSupportFragmentManager(), loadingDialog.toString());
                            String fileName = "icon_" + pkg + "_" + versionCode + ".png";
                            // Glide loads the app's icon URI in the scope of this activity, and
                            // the result goes to IconSaveCallback, which also holds the loading
                            // dialog so it can be closed.
                            m_2 request = com.bumptech.glide.b_2.c(activity).g(activity).o(app.iconUri());
                            request.B(new IconSaveCallback(activity, fileName, loadingDialog), request);
                            break;
                        }
                        case 5:
                            // Items 5 to 7 launch the app, open its info screen with -1 as the
                            // extra argument, and start the uninstall; indexes above 7 do nothing.
                            AppLauncher.launch(activity, pkg, "");
                            break;
                        case 6:
                            AppInfoActivity.start(activity, pkg, -1);
                            break;
                        case 7:
                            CommonUtils.uninstallApp(activity, pkg);
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
            case 4: {
                // The checkbox state is read at click time, so the preference is written only if
                // it is ticked then; an unticked box leaves the stored setting unchanged.
                CompoundButton checkBox = (AppCompatCheckBox) target;
                if (checkBox.isChecked()) {
                    CleanerPref.INSTANCE.donotShowCloseAppNotes();
                }
                return;
            }
            case 5: {
                CleanActivity activity = (CleanActivity) target;
                CommonUtils.openAppSettings(activity, "com.example.cleaner", false);
                return;
            }
            case 6: {
                JaltaRiaActivity activity = (JaltaRiaActivity) target;
                CommonUtils.openAppSettings(activity, "com.example.cleaner", false);
                return;
            }
            case 7: {
                NotificationHidePkgEditFragment requester = (NotificationHidePkgEditFragment) target;
                androidx.activity.result.ActivityResultLauncher launcher = requester.permissionLauncher;
                // The permission request launches with no input, and this branch dismisses the
                // dialog itself afterwards.
                launcher.launch(null);
                dialogInterface.dismiss();
                return;
            }
            case 8: {
                FileDetailDialog fileDialog = (FileDetailDialog) target;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(268435456);
                intent.setFlags(3);
                File file = new File(fileDialog.filePath);
                String mimeType;
                // Directories get the document-directory MIME type, while files are typed from
                // their name by MimeTypes, so the VIEW intent can find a matching handler.
                if (file.isDirectory()) {
                    mimeType = "vnd.android.document/directory";
                } else {
                    String name = file.getName();
                    mimeType = MimeTypes.fromFileName(name);
                }
                intent.setDataAndType(com.bumptech.glide.d_2.x(file), mimeType);
                // If no installed app handles the intent, or the start fails for another reason, a
                // short "failed" toast is shown instead of the exception escaping the click.
                try {
                    fileDialog.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(fileDialog.requireContext(), R.string.failed, 0).show();
                }
                return;
            }
            case 9:
                ((AppInfoActivity.ExportProgressDialog) target).cancelled = true;
                dialogInterface.dismiss();
                return;
            case 10: {
                // Reaches the owning AppInfoPage through the handler's OwnerRef to get both a
                // context and the package name, then opens the app details screen.
                OwnerRef ownerRef = ((PageActionHandler) target).ownerRef;
                Context context = ((AppInfoPage) ownerRef.owner).requireContext();
                String pkgName = ((AppInfoPage) ownerRef.owner).appInfo.packageName;
                CommonUtils.openAppDetails(context, pkgName, true);
                dialogInterface.dismiss();
                return;
            }
            default: {
                // Fallback: the Point carries the selection out of the listener, so tapping the
                // third list item sets y to 2.
                Point point = (Point) target;
                point.y = which;
                return;
            }
        }
    }
}
