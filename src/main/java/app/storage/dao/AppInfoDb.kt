/*
 * Holds an app's package name, label and residue size, and builds a running-app item for display
 * from them. toItem decodes a bitmap from a file path derived from the package name and wraps it
 * with the application's resources as the icon. Equality and hashing use only the package name, so
 * sets and maps keep one entry per package.
 */
package app.storage.dao

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import app.info.AppInfo as RunningAppInfo
import com.velvonor.cleaner.CleanerApp

class AppInfo(
    @JvmField val packageName: String,
    @JvmField val appLabel: String,
    @JvmField var residueSize: Long,
) {

    fun toItem(): RunningAppInfo {
        // The !! throws if the application instance has not been set yet.
        val resources = CleanerApp.instance!!.resources
        val bitmap = BitmapFactory.decodeFile(com.bumptech.glide.d_2.n(packageName))
        // pid, uid, size and application info take their defaults (mask 1 | 2 | 4 | 32).
        return RunningAppInfo(0, 0, 0L, appLabel, packageName, null, BitmapDrawable(resources, bitmap), 39)
    }

    // Two entries are the same app when their package names match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AppInfo
        if (packageName != other.packageName) return false
        return true
    }

    override fun hashCode(): Int {
        return packageName.hashCode()
    }

    override fun toString(): String {
        return "AppInfo(packageName=$packageName, appLabel=$appLabel, residueSize=$residueSize)"
    }
}
