package unnamed

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

object DrawableUtils {
    // Drawables need no fixing on the platform versions this runs on.
    @JvmStatic
    fun fixDrawable(drawable: Drawable) {
    }

    // Maps a tintMode attribute value to its blend mode, or the default.
    @JvmStatic
    fun parseTintMode(value: Int, defaultMode: PorterDuff.Mode?): PorterDuff.Mode? = when (value) {
        3 -> PorterDuff.Mode.SRC_OVER
        5 -> PorterDuff.Mode.SRC_IN
        9 -> PorterDuff.Mode.SRC_ATOP
        14 -> PorterDuff.Mode.MULTIPLY
        15 -> PorterDuff.Mode.SCREEN
        16 -> PorterDuff.Mode.ADD
        else -> defaultMode
    }
}
