/*
 * Drives the junk flow. startScan runs every scanner through runClean, publishes the combined
 * items and picks the next state. runScan deletes the checked items, adds their size to the
 * lifetime total and animates the count. Scanners report sizes back through addScannedSize into
 * scannedTotal, which startScan resets. Both suspend functions pad their run time with delays.
 */
package junk

import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.l0_2
import androidx.lifecycle.viewModelScope
import app.clean.JunkScanner
import app.cleaner.misc2.StubBase
import app.cleaner.misc2.ThreadUtils
import app.cleaner.ui.CleanState
import app.cleaner.ui.CleanViewModel
import app.packages.ServiceFactory
import android.content.pm.IPackageDataObserver as PackageDataObserver
import com.velvonor.cleaner.CleanerApp
import com.velvonor.cleaner.storage.CleanerPref
import config.DebugConfig
import format.FileSizeFormatter
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import time.TimeUtils
import xd.d0_2

class CleanerViewModel : CleanViewModel() {
    /**
     * The list is built on first use, so the first cancelAll or runClean creates the scanners, and
     * the list is cast unchecked.
     */
    private val scanners: List<JunkScanner> by lazy { ServiceFactory.scanners.create() as List<JunkScanner> }

    private val mutableStatus = l0_2<String>()
    val status: l0_2<String> = mutableStatus

    private val scannedTotal = java.util.concurrent.atomic.AtomicLong()
    /** The scan screen's running total; the result header reads the same value as count. */
    @JvmField val scannedSize: l0_2<Any?> = mutableCount

    /** Called by the scanners with each size they find; shows the running total. */
    fun addScannedSize(size: Long) {
        scannedSize.k(FileSizeFormatter.format(scannedTotal.addAndGet(size)))
    }

    /**
     * Posts both sizes formatted as page/done, so postProgress(0, total) shows zero over the
     * total.
     */
    fun postProgress(page: Long, done: Long) {
        val pageStr = FileSizeFormatter.format(page)
        val doneStr = FileSizeFormatter.format(done)
        mutableStatus.k("$pageStr/$doneStr")
    }

    override fun cancelAll() {
        scanners.forEach { it.cancel() }
    }

    override suspend fun runScan(): Boolean {
        withContext(d0_2.b) {
            val startTime = System.currentTimeMillis()

            // The system-wide cache request is skipped while DebugConfig.enabled is set.
            if (!DebugConfig.enabled) {
                // Counts the checked AppCacheItem children across all JunkGroups. Top-level items
                // are not counted, and a missing result gives 0.
                val appCacheSelectedCount = result.d()
                    ?.filterIsInstance<JunkGroup>()
                    ?.mapNotNull { it.children.filter { it.checked } }
                    ?.map {
                        it.filterIsInstance<AppCacheItem>()
                    }
                    ?.map { it.size }
                    ?.sum() ?: 0
                if (appCacheSelectedCount > 0) {
                    // Ask the system to free app caches through the hidden PackageManager API
                    try {
                        // Failures of this reflective call are only logged, so the cleaning below
                        // runs whether or not any caches were freed.
                        val method = PackageManager::class.java.getMethod(
                            "freeStorageAndNotify",
                            Long::class.javaPrimitiveType,
                            PackageDataObserver::class.java
                        )
                        method.isAccessible = true
                        val context = CleanerApp.appContext!!
                        method.invoke(context.applicationContext.packageManager, 33554432, StubBase())
                    } catch (e: NoSuchMethodException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: InvocationTargetException) {
                        e.printStackTrace()
                    }
                }
            }

            var totalSize = 0L

            // 1. 计算待清理总量并执行清理
            result.d()?.map { it as JunkItem2 }
                ?.filter { it.checked || it is JunkGroup }
                ?.forEach {
                    // Every element must be a JunkItem2, or the cast above throws. A checked item
                    // is cleaned whole and counted once. An unchecked group cleans only its
                    // checked children, so one with checked 10 MB and 5 MB children adds 15 MB.
                    if (it.checked) {
                        it.cleanSafely()
                        totalSize += it.size
                    } else if (it is JunkGroup) {
                        it.children
                            .filter { it.checked }
                            .forEach {
                                it.cleanSafely()
                                totalSize += it.size
                            }
                    }
                }

            postProgress(0, totalSize)

            // 2. 更新累计清理数据
            CleanerPref.INSTANCE.totalCleanedSize += totalSize

            // 3. 记录冷却时间
            var cleanedAll = result.d()?.all { (it as JunkItem2).checked } == true
            // all() is also true for an empty list, so an empty result records the cooldown time
            // too.
            if (cleanedAll) {
                CleanerPref.INSTANCE.junkCleanCoolingDownTime = TimeUtils.currentTime()
            }

            // 5. 计算动画时长
            val duration = when {
                // Shorter cleans get longer animations: 2500 ms of work gives 3500 ms, and 5000 ms
                // or more gives 1000 ms. Each branch reads the clock again.
                System.currentTimeMillis() - startTime < 2000 -> 6000L
                System.currentTimeMillis() - startTime < 3000 -> 3500L
                System.currentTimeMillis() - startTime < 4000 -> 3000L
                System.currentTimeMillis() - startTime < 5000 -> 1400L
                else -> 1000L
            }

            // 6. 动画效果
            val animator = ValueAnimator.ofFloat(0f, totalSize.toFloat()).apply {
                // Ends 200 ms before the delay below, so the count reaches the total before
                // runScan returns.
                this.duration = duration - 200
                interpolator = DecelerateInterpolator()
                addUpdateListener {
                    postProgress((it.animatedValue as Float).toLong(), totalSize)
                }
            }
            // ValueAnimator needs a thread with a Looper to start, hence the hand-off.
            ThreadUtils.runOnMain { animator.start() }

            delay(duration)
        }
        return true
    }

    override suspend fun runClean(): ArrayList<Any?> = withContext(d0_2.b) {
        val start = System.currentTimeMillis()
        // Scanners run one after another. One that throws contributes an empty list instead of
        // failing the whole scan.
        val jobs = scanners.map {
            it.callback = this@CleanerViewModel
            try {
                it.scan()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }
        val result = ArrayList<Any?>()
        jobs.forEach {
            result.addAll(it)
        }
        val elapsed = System.currentTimeMillis() - start
        // Pads the scan to at least 5.5 s: after 1200 ms of work it waits 4300 ms more. Slower
        // scans return without waiting.
        if (elapsed < 5000) {
            delay(5000 - elapsed + 500)
        }
        result
    }

    fun startScan() {
        mutableState.k(CleanState.SCANNING)
        // Reset first so that the addScannedSize totals start from zero for this scan.
        scannedTotal.set(0)
        viewModelScope.launch {
            val result = runClean()
            mutableResult.j(result)
            // No items found means there is nothing to clean, which is shown as the cooling state.
            val cleanedAll = mutableResult.d()?.isEmpty() == true
            if (cleanedAll) {
                mutableState.k(CleanState.COOLING)
            } else {
                mutableState.k(CleanState.SCANNED)
            }
        }
    }

    var cleanedSize = 0L
}
