/*
 * Turns CIE XYZ values into a packed opaque ARGB integer: a fixed matrix maps XYZ to linear sRGB,
 * then each channel is gamma-encoded, scaled to 0..255 and clamped.
 */
package unnamed

import kotlin.math.pow
import kotlin.math.roundToInt

object ColorMath {
    private val xyzToSrgb = arrayOf(
        doubleArrayOf(3.2413774792388685, -1.5376652402851851, -0.49885366846268053),
        doubleArrayOf(-0.9691452513005321, 1.8758853451067872, 0.04156585616912061),
        doubleArrayOf(0.05562093689691305, -0.20395524564742123, 1.0571799111220335)
    )

    // X, Y and Z on the 0..100 scale to an opaque ARGB color.
    @JvmStatic
    fun argbFromXyz(x: Float, y: Float, z: Float): Int {
        val m = xyzToSrgb
        val r = delinearized(m[0][0] * x + m[0][1] * y + m[0][2] * z)
        val g = delinearized(m[1][0] * x + m[1][1] * y + m[1][2] * z)
        val b = delinearized(m[2][0] * x + m[2][1] * y + m[2][2] * z)
        return (255 shl 24) or (r shl 16) or (g shl 8) or b
    }

    private fun delinearized(component: Double): Int {
        val n = component / 100.0
        // The sRGB transfer curve: linear with slope 12.92 up to 0.0031308, and a 1/2.4 power
        // curve above it.
        val d = if (n <= 0.0031308) n * 12.92 else 1.055 * n.pow(1.0 / 2.4) - 0.055
        // Out-of-gamut inputs can fall outside 0..1, so the rounded value is clamped.
        return (d * 255.0).roundToInt().coerceIn(0, 255)
    }
}
