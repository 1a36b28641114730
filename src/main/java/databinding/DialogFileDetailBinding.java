/*
 * Keeps the file-detail dialog's views in final fields set once by the constructor. The
 * constructor accepts plain TextViews for most rows but narrows several to AppCompatTextView or
 * MaterialTextView. The binding therefore fails when it is created, not later, if the layout gives
 * those rows another class. The APK, contents, resolution and installed-version rows each have a
 * LinearLayout field of their own.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textview.MaterialTextView;
import com.velvonor.cleaner.view.CircleColorView;

/**
 * The views of the file-detail dialog (layout dialog_file_detail).
 */
public final class DialogFileDetailBinding {
    /**
     * A ScrollView root, so the rows can scroll when they exceed the dialog's height.
     */
    public final ScrollView root;
    public final LinearLayout apkDetails;
    public final MaterialTextView apkInstalledVersion;
    public final AppCompatTextView apkName;
    public final AppCompatTextView apkPackage;
    public final AppCompatTextView apkVersion;
    public final AppCompatTextView contents;
    public final LinearLayout contentsLayout;
    public final View dividerApk;
    public final ImageView iconMime;
    public final CircleColorView iconMimeBackground;
    public final ImageView iconThumb;
    public final LinearLayout installedInfoLayout;
    /**
     * These labels, modified, path and type stay plain TextView fields, so they take any TextView
     * without a cast.
     */
    public final TextView labelApkName;
    public final TextView labelApkVersion;
    public final TextView labelInstalledVersion;
    public final TextView labelPackage;
    public final TextView modified;
    public final AppCompatTextView name;
    public final TextView path;
    public final AppCompatTextView resolution;
    public final LinearLayout resolutionLayout;
    public final AppCompatTextView size;
    public final TextView type;

    /**
     * The cast parameters throw ClassCastException here if the inflated view has another class.
     * These are apkInstalledVersion, apkName, apkPackage, apkVersion, contents, resolution and
     * size. name needs no cast because its parameter is already an AppCompatTextView.
     */
    public DialogFileDetailBinding(ScrollView root, LinearLayout apkDetails, TextView apkInstalledVersion,
            TextView apkName, TextView apkPackage, TextView apkVersion, TextView contents,
            LinearLayout contentsLayout, View dividerApk, ImageView iconMime, CircleColorView iconMimeBackground,
            ImageView iconThumb, LinearLayout installedInfoLayout, TextView labelApkName, TextView labelApkVersion,
            TextView labelInstalledVersion, TextView labelPackage, TextView modified, AppCompatTextView name,
            TextView path, TextView resolution, LinearLayout resolutionLayout, TextView size, TextView type) {
        this.root = root;
        this.apkDetails = apkDetails;
        // The layout declares these rows with the text view classes the dialog's loaders expect.
        this.apkInstalledVersion = (MaterialTextView) apkInstalledVersion;
        this.apkName = (AppCompatTextView) apkName;
        this.apkPackage = (AppCompatTextView) apkPackage;
        this.apkVersion = (AppCompatTextView) apkVersion;
        this.contents = (AppCompatTextView) contents;
        this.contentsLayout = contentsLayout;
        this.dividerApk = dividerApk;
        this.iconMime = iconMime;
        this.iconMimeBackground = iconMimeBackground;
        this.iconThumb = iconThumb;
        this.installedInfoLayout = installedInfoLayout;
        this.labelApkName = labelApkName;
        this.labelApkVersion = labelApkVersion;
        this.labelInstalledVersion = labelInstalledVersion;
        this.labelPackage = labelPackage;
        this.modified = modified;
        this.name = name;
        this.path = path;
        this.resolution = (AppCompatTextView) resolution;
        this.resolutionLayout = resolutionLayout;
        this.size = (AppCompatTextView) size;
        this.type = type;
    }
}
