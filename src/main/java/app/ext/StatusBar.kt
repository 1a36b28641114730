package app.ext

import android.app.Activity
import android.view.WindowManager

/**
 * Draws the status bar in [color] (0 leaves it transparent, so the screen's own background shows).
 */
fun Activity.applyStatusBarColor(color: Int) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
}
