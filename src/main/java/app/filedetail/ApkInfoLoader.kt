/*
 * Reads an APK file's package metadata through the PackageManager, looks up any installed copy of
 * the same package, and passes the resulting ApkInfo (null when the archive cannot be parsed) to
 * AppInfoBindCoroutine on the main thread. The parsing runs on the caller's dispatcher; only the
 * hand-off switches to Dispatchers.Main.
 */
package app.filedetail

import android.content.pm.PackageManager

import com.velvonor.cleaner.CleanerApp

import app.cleaner.misc2.ApkInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File

import pkginfo.PackageInfoUtils

suspend fun loadApkInfo(apkFile: File, fragment: FileDetailDialog) {
    val apkPath = apkFile.path
    val pm = CleanerApp.instance!!.packageManager
    val apkInfo = run {
        // Any exception while parsing is treated like an unreadable archive, so the run block
        // yields null instead of failing the coroutine.
        val packageInfo = try {
            pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES)
        } catch (e: Exception) {
            null
        }
        if (packageInfo == null) {
            return@run null
        }
        // Pointing the source paths at the file lets loadLabel resolve the label from this APK's
        // resources.
        packageInfo.applicationInfo?.let { appInfo ->
            appInfo.sourceDir = apkPath
            appInfo.publicSourceDir = apkPath
        }
        val packageName = packageInfo.packageName
        val appName = packageInfo.applicationInfo?.loadLabel(pm)?.toString()
        val versionCode = PackageInfoUtils.getVersionCode(packageInfo)
        val versionName = packageInfo.versionName
        var installedVersionCode: Long?
        var installedVersionName: String?
        try {
            // getPackageInfo throws when the package is not installed, which leaves both installed
            // fields null.
            val installedInfo = pm.getPackageInfo(
                packageInfo.packageName,
                PackageManager.GET_ACTIVITIES
            )
            installedVersionCode = installedInfo?.let { PackageInfoUtils.getVersionCode(it) }
            installedVersionName = installedInfo?.versionName
        } catch (e: Exception) {
            // the package is not installed on the device
            installedVersionCode = null
            installedVersionName = null
        }
        ApkInfo(
            appName ?: "",
            packageName ?: "unknown",
            versionCode,
            versionName ?: "unknown",
            installedVersionCode,
            installedVersionName
        )
    }
    withContext(Dispatchers.Main) {
        AppInfoBindCoroutine(apkInfo, fragment, null).m(Unit)
    }
}
