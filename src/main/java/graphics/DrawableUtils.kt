package graphics

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.CancellationSignal
import androidx.core.graphics.drawable.DrawableCompat
import androidx.room.RoomDatabase
import com.google.android.material.resources.MaterialResources
import java.util.concurrent.Callable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import update.UpdateChecker

/**
 * Drawable helpers: tinting, bitmaps, plus small entry points the screens share.
 */
object DrawableUtils {
    /** A tinted copy of the drawable; null stays null. */
    @JvmStatic
    fun tint(drawable: Drawable?, color: Int): Drawable? {
        if (drawable == null) {
            return null
        }
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }

    @JvmStatic
    fun tintDrawable(drawable: Drawable?, color: Int): Drawable? = tint(drawable, color)

    /** The drawable drawn into a bitmap of its own size (1x1 when it has none). */
    @JvmStatic
    fun toBitmap(drawable: Drawable, config: Bitmap.Config?): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null && config == null) {
            return drawable.bitmap
        }
        val width = Math.max(1, drawable.intrinsicWidth)
        val height = Math.max(1, drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    @JvmStatic
    fun getColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? =
        MaterialResources.getColorStateList(context, attributes, index)

    /**
     * Room's coroutine query: the query runs on the database's query executor and the caller
     * resumes with its result (or its failure); cancelling the caller cancels the query.
     */
    @JvmStatic
    suspend fun <T> execute(database: Any, signal: CancellationSignal, callable: Callable<*>): T =
        suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { signal.cancel() }
            (database as RoomDatabase).queryExecutor.execute {
                try {
                    @Suppress("UNCHECKED_CAST")
                    continuation.resume(callable.call() as T)
                } catch (e: Exception) {
                    continuation.resumeWithException(e)
                }
            }
        }

    /** Checks for a newer version of the app; manual tells the user the outcome. */
    @JvmStatic
    fun checkUpdate(manual: Boolean, activity: Activity) {
        UpdateChecker.checkUpdate(manual, activity)
    }

    /** The home-screen interstitial: ads are not available here, so nothing is shown. */
    @JvmStatic
    fun showHomeAd(force: Boolean, activity: Activity) {
    }
}
