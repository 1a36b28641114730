/*
 * Answers the app-details screen's questions about one installed app: analyze fills an ApkInfo
 * from the ApplicationInfo flags, a scan of the running processes and a walk over the APK's zip
 * entries under lib/, while the helpers test flag bits and build a date format.
 */
package analyzer;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.velvonor.cleaner.CleanerApp;

/**
 * Reads an installed app for the app-details screen: its native code, its flags and its state.
 */
public final class AppAnalyzerUtils {
    public static final List<AnalyzerStep> analyzers = Collections.singletonList(new NativeLibAnalyzer());

    private AppAnalyzerUtils() {
    }

    /**
     * True only when every bit of flag is set in flags; for flags 0x81 and flag 0x1 it is true.
     */
    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }

    /**
     * A new formatter on each call, since SimpleDateFormat keeps mutable state and must not be
     * shared across threads.
     */
    public static Format getDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static ApkInfo analyze(ApplicationInfo applicationInfo, PackageManager packageManager) {
        ApkInfo info = new ApkInfo();
        info.isSystem = hasFlag(applicationInfo.flags, ApplicationInfo.FLAG_SYSTEM);
        info.isDebuggable = hasFlag(applicationInfo.flags, ApplicationInfo.FLAG_DEBUGGABLE);
        info.isEnabled = applicationInfo.enabled;
        // A stopped app is reported as not running without asking the activity manager.
        info.isRunning = !hasFlag(applicationInfo.flags, ApplicationInfo.FLAG_STOPPED) && isRunning(applicationInfo.packageName);
        String sourceDir = applicationInfo.sourceDir;
        if (sourceDir == null || sourceDir.isEmpty()) {
            // With no APK path, abiType keeps the -1 (unknown) that ApkInfo starts with.
            return info;
        }
        // Like the apps analysis: arm64-v8a wins, armeabi-v7a is read before plain armeabi.
        boolean other = false;
        int abi = 0;
        try (ZipFile zipFile = new ZipFile(new File(sourceDir))) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (!name.startsWith("lib/")) {
                    continue;
                }
                // armeabi-v7a is tested before armeabi because its name contains armeabi; for
                // lib/armeabi/a.so then lib/armeabi-v7a/b.so the result goes 3, then 2, and any
                // arm64-v8a entry sets 1 whatever came before.
                if (name.contains("arm64-v8a")) {
                    abi = 1;
                } else if (name.contains("armeabi-v7a")) {
                    if (abi != 1) {
                        abi = 2;
                    }
                } else if (name.contains("armeabi")) {
                    if (abi == 0) {
                        abi = 3;
                    }
                } else {
                    other = true;
                }
            }
            info.abiType = abi;
            // Other lib/ folders such as x86 only count toward mixed, and mixed needs one of the
            // three ARM ABIs too: an APK with only lib/x86 entries gets abi 0 and mixedAbi false.
            info.mixedAbi = abi != 0 && other;
        } catch (Exception e) {
            // An unreadable or missing APK reports -1.
            info.abiType = -1;
        }
        return info;
    }

    private static boolean isRunning(String packageName) {
        // Without the application context or a process list the app counts as not running;
        // otherwise it matches any process whose package list names it.
        Context context = CleanerApp.instance;
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pkgList != null) {
                for (String pkg : process.pkgList) {
                    if (packageName.equals(pkg)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
