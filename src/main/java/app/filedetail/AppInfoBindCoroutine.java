/*
 * Fills the APK section of a FileDetailDialog from an ApkInfo. b makes a copy of this object that
 * keeps the same info and dialog but takes a new continuation. g calls b and then runs the copy's
 * m with ed.f_2.a. m writes into the dialog's binding: the name, package and version views show
 * the APK's fields, or the R.string.na text when no ApkInfo was given. The binding must already be
 * set on the dialog when m runs.
 */
package app.filedetail;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import databinding.DialogFileDetailBinding;
import app.cleaner.misc2.ApkInfo;

import com.google.android.material.textview.MaterialTextView;
import com.velvonor.cleaner.R;

import jd.f_2;
import nd.p_2;
import xd.w_2;

public final class AppInfoBindCoroutine extends f_2 implements p_2 {
    public final ApkInfo info;
    public final FileDetailDialog fragment;

    public AppInfoBindCoroutine(ApkInfo apkInfo, FileDetailDialog fileDetailDialog, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.info = apkInfo;
        this.fragment = fileDetailDialog;
    }

    @Override
    public final kotlin.coroutines.Continuation b(Object value, kotlin.coroutines.Continuation continuation) {
        return new AppInfoBindCoroutine(this.info, this.fragment, continuation);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        // g always returns ed.f_2.a, whatever the copy's m returns.
        AppInfoBindCoroutine appInfoBindCoroutine = (AppInfoBindCoroutine) b((w_2) scope, (kotlin.coroutines.Continuation) completion);
        ed.f_2 unit = ed.f_2.a;
        appInfoBindCoroutine.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object result) {
        ha.a_2.K(result);
        FileDetailDialog fileDetailDialog = this.fragment;
        ApkInfo apkInfo = this.info;
        // A null info is a normal case and takes the N/A branch below, not an error.
        if (apkInfo != null) {
            DialogFileDetailBinding dialogFileDetailBinding = fileDetailDialog.binding;
            if (dialogFileDetailBinding != null) {
                String name = apkInfo.name;
                AppCompatTextView nameView = dialogFileDetailBinding.apkName;
                nameView.setText(name);
                AppCompatTextView pkgView = dialogFileDetailBinding.apkPackage;
                pkgView.setText(apkInfo.pkgName);
                AppCompatTextView versionView = dialogFileDetailBinding.apkVersion;
                // Joins the name and code, so versionName "1.2" with versionCode 12 shows "1.2
                // (12)".
                versionView.setText(apkInfo.versionName + " (" + apkInfo.versionCode + ")");
                View view = dialogFileDetailBinding.installedInfoLayout;
                Long installedVersionCode = apkInfo.installedVersionCode;
                // installedInfoLayout is VISIBLE (0) only when both the installed version code and
                // the installed version name are non-null. If either is missing it is GONE (8).
                if (installedVersionCode != null) {
                    String installedVersionName = apkInfo.installedVersionName;
                    if (installedVersionName != null) {
                        i8.f_2.h(view, "installedInfoLayout");
                        view.setVisibility(0);
                        // Uses the same "name (code)" format as the APK's own version, for example
                        // "1.1 (11)".
                        dialogFileDetailBinding.apkInstalledVersion.setText(installedVersionName + " (" + installedVersionCode + ")");
                    } else {
                        i8.f_2.h(view, "installedInfoLayout");
                        view.setVisibility(8);
                    }
                } else {
                    i8.f_2.h(view, "installedInfoLayout");
                    view.setVisibility(8);
                }
            } else {
                // With no binding this branch cannot complete normally: the throw null after the
                // call raises a NullPointerException if the call returns.
                i8.f_2.C("binding");
                throw null;
            }
        } else {
            // This branch writes N/A into apkInstalledVersion but does not change the visibility
            // of installedInfoLayout, so that layout keeps whatever state it already had.
            DialogFileDetailBinding dialogFileDetailBinding = fileDetailDialog.binding;
            if (dialogFileDetailBinding != null) {
                AppCompatTextView nameView = dialogFileDetailBinding.apkName;
                nameView.setText(R.string.na);
                AppCompatTextView pkgView = dialogFileDetailBinding.apkPackage;
                pkgView.setText(R.string.na);
                AppCompatTextView versionView = dialogFileDetailBinding.apkVersion;
                versionView.setText(R.string.na);
                MaterialTextView installedVersionView = dialogFileDetailBinding.apkInstalledVersion;
                installedVersionView.setText(R.string.na);
            } else {
                i8.f_2.C("binding");
                throw null;
            }
        }
        return ed.f_2.a;
    }
}
