package app.ext

import android.content.res.Resources

/** dp to whole pixels with these resources' density. */
fun Resources.dpToPx(dp: Float): Int = (dp * displayMetrics.density + 0.5f).toInt()
