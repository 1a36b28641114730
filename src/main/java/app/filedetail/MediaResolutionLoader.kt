/*
 * Builds a media file's resolution string. Videos are read through MediaMetadataRetriever, and
 * anything else is read by decoding only the image bounds. Any exception falls back to the
 * localized na string, and the text goes to AppPackageCoroutine on the main thread.
 */
package app.filedetail

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever

import com.velvonor.cleaner.CleanerApp
import com.velvonor.cleaner.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.FileInputStream

import config.DebugConfig

suspend fun loadMediaResolution(type: String, fragment: FileDetailDialog) {
    val resolution = if (type == "video") {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(fragment.filePath)
            // The result puts metadata key 18's value before the height from key 19, joined by x.
            val height = retriever.extractMetadata(19)
            "${retriever.extractMetadata(18)}x$height"
        } catch (e: Exception) {
            CleanerApp.instance!!.getString(R.string.na)
        } finally {
            try {
                // Both release paths are wrapped so a failure here never replaces the resolution
                // already chosen.
                if (DebugConfig.isAtLeastQ) {
                    retriever.close()
                } else {
                    retriever.release()
                }
            } catch (e: Throwable) {
                // failures while releasing the retriever are ignored
            }
        }
    } else {
        try {
            val options = BitmapFactory.Options().apply {
                // Bounds-only decoding reads the header without allocating pixels; the size lands
                // in options, not in a returned bitmap.
                inJustDecodeBounds = true
            }
            // use closes the stream even when decoding throws.
            FileInputStream(fragment.filePath).use { inputStream ->
                BitmapFactory.decodeStream(inputStream, null, options)
            }
            "${options.outWidth}x${options.outHeight}"
        } catch (e: Exception) {
            CleanerApp.instance!!.getString(R.string.na)
        }
    }
    withContext(Dispatchers.Main) {
        AppPackageCoroutine(fragment, resolution, null).m(Unit)
    }
}
