/*
 * Walks a folder tree depth-first with an explicit stack, summing file lengths and counting
 * visited directories, then posts both counters to AppInfoStatsCoroutine on the main thread.
 */
package app.filedetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File
import java.util.Stack

import od.AnimationParams
import od.MutableInt

import core.AppContext

suspend fun calculateFolderSize(folder: File, fragment: FileDetailDialog) {
    val totalFiles = MutableInt()
    val totalSize = AnimationParams()
    val fileStack = Stack<File>()
    fileStack.push(folder)
    while (fileStack.isNotEmpty()) {
        // Checked before each directory: once the dialog is detached or its activity is finishing,
        // the walk returns without posting any result.
        if (!fragment.isDetached && !AppContext.isActivityFinishing(fragment.activity)) {
            // Counts popped directories, not files; a root holding two subfolders gives 3.
            totalFiles.value++
            val fileList = fileStack.pop().listFiles()
            if (!fileList.isNullOrEmpty()) {
                fileList.forEach { file ->
                    if (file.isFile) {
                        totalSize.size = totalSize.size + file.length()
                    } else if (file.isDirectory) {
                        fileStack.push(file)
                    }
                }
            }
        } else {
            return
        }
    }
    withContext(Dispatchers.Main) {
        AppInfoStatsCoroutine(fragment, totalFiles, totalSize, null).m(Unit)
    }
}
