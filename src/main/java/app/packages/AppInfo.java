/*
 * Holds one installed app's details as a value that does not change, apart from isSizeLoaded and
 * iconView, which callers may set. equals and hashCode cover the thirteen constructor fields and
 * nothing else. withSize is how the app list swaps in a new storage size: it builds a whole new
 * instance instead of changing one.
 */
package app.packages;

import android.net.Uri;
import android.view.View;

import app.cleaner.misc.ActionDispatcher;
import app.util3.Intrinsics;

import core.AppManagerTag;

import app.format.StringFormatter;

public final class AppInfo {

    public final String packageName;
    public final String label;
    public final boolean isSystem;
    public final long lastUsedTime;
    public final String versionName;
    public final String apkPath;
    public final String libApi;
    public final int versionCode;
    public final int iconResId;
    public final boolean isEnabled;
    public final boolean isDebuggable;
    public final boolean isRunning;
    public final long storageSize;
    public final AppManagerTag iconLazy;
    /**
     * Not part of equals or hashCode; isSizeLoaded starts false and iconView null on each new
     * instance, including copies made by withSize.
     */
    public boolean isSizeLoaded;
    public View iconView;

    public AppInfo(
            String packageName,
            String label,
            boolean isSystem,
            long lastUsedTime,
            String versionName,
            String apkPath,
            String libApi,
            int versionCode,
            int iconResId,
            boolean isEnabled,
            boolean isDebuggable,
            boolean isRunning,
            long storageSize) {
        this.packageName = packageName;
        this.label = label;
        this.isSystem = isSystem;
        this.lastUsedTime = lastUsedTime;
        this.versionName = versionName;
        this.apkPath = apkPath;
        this.libApi = libApi;
        this.versionCode = versionCode;
        this.iconResId = iconResId;
        this.isEnabled = isEnabled;
        this.isDebuggable = isDebuggable;
        this.isRunning = isRunning;
        this.storageSize = storageSize;
        // Built per instance, with an ActionDispatcher that holds this object and the argument 2.
        this.iconLazy = new AppManagerTag(new ActionDispatcher(this, 2));
    }

    public final Uri iconUri() {
        Uri uri = new Uri.Builder()
                .scheme("android.resource")
                .authority(this.packageName)
                .path(String.valueOf(this.iconResId))
                .build();
        Intrinsics.checkNotNullExpressionValue(uri, "Builder()\n            .s…g())\n            .build()");
        return uri;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        // Only AppInfo instances can match, and all thirteen constructor fields must agree, so
        // copies that differ only in storageSize are unequal.
        if (!(other instanceof AppInfo)) return false;
        var info = (AppInfo) other;
        if (!Intrinsics.areEqual(this.packageName, info.packageName)) return false;
        if (!Intrinsics.areEqual(this.label, info.label)) return false;
        if (this.isSystem != info.isSystem) return false;
        if (this.lastUsedTime != info.lastUsedTime) return false;
        if (!Intrinsics.areEqual(this.versionName, info.versionName)) return false;
        if (!Intrinsics.areEqual(this.apkPath, info.apkPath)) return false;
        if (!Intrinsics.areEqual(this.libApi, info.libApi)) return false;
        if (this.versionCode != info.versionCode) return false;
        if (this.iconResId != info.iconResId) return false;
        if (this.isEnabled != info.isEnabled) return false;
        if (this.isDebuggable != info.isDebuggable) return false;
        if (this.isRunning != info.isRunning) return false;
        return this.storageSize == info.storageSize;
    }

    public final String toString() {
        // Shows only the package name, as name[com.example.app].
        return "name[" + this.packageName + "]";
    }

    public final int hashCode() {
        // Mixes the same thirteen fields as equals, in the same order, with multiplier 31;
        // packageName is dereferenced directly, so it must not be null here.
        int result = this.packageName.hashCode() * 31;
        result = StringFormatter.hashStep(this.label, result, 31);
        result = (result + (this.isSystem ? 1 : 0)) * 31;
        long time = this.lastUsedTime;
        // A long is folded to an int by XOR of its two halves: 0x100000002 gives 0x100000003,
        // whose low 32 bits are 3.
        result = StringFormatter.hashStep(this.versionName, (result + (int) (time ^ (time >>> 32))) * 31, 31);
        result = StringFormatter.hashStep(this.apkPath, result, 31);
        result = ((StringFormatter.hashStep(this.libApi, result, 31) + this.versionCode) * 31 + this.iconResId) * 31;
        result = (result + (this.isEnabled ? 1 : 0)) * 31;
        result = (result + (this.isDebuggable ? 1 : 0)) * 31;
        result = (result + (this.isRunning ? 1 : 0)) * 31;
        long size = this.storageSize;
        return result + (int) (size ^ (size >>> 32));
    }

    public static AppInfo withSize(AppInfo a, long size) {
        // Copies every constructor field except storageSize, which takes size; the copy gets a
        // fresh iconLazy and a reset isSizeLoaded and iconView.
        return new AppInfo(a.packageName, a.label, a.isSystem, a.lastUsedTime, a.versionName, a.apkPath, a.libApi, a.versionCode, a.iconResId, a.isEnabled, a.isDebuggable, a.isRunning, size);
    }

}
