package app.util2

import android.content.Context
import android.graphics.Color
import androidx.core.graphics.ColorUtils

/**
 * The ten shades (50 to 900) of a Material base colour: lighter ones mixed towards white, darker
 * ones towards black, the base colour itself in the middle (500).
 */
fun getPaletteColors(color: Int, context: Context): IntArray {
    val towardsWhite = floatArrayOf(0.9f, 0.75f, 0.55f, 0.35f, 0.15f)
    val towardsBlack = floatArrayOf(0.12f, 0.24f, 0.36f, 0.48f)
    val shades = IntArray(10)
    for (i in towardsWhite.indices) {
        shades[i] = ColorUtils.blendARGB(color, Color.WHITE, towardsWhite[i])
    }
    shades[5] = color
    for (i in towardsBlack.indices) {
        shades[6 + i] = ColorUtils.blendARGB(color, Color.BLACK, towardsBlack[i])
    }
    return shades
}
