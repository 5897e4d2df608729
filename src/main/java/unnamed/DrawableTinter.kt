package unnamed

import android.graphics.drawable.Drawable

object DrawableTinter {
    // Applies the tint's colours and mode to the drawable, or clears the colour filter when the
    // tint sets neither.
    @JvmStatic
    fun d(drawable: Drawable, tint: TintInfo, state: IntArray) {
        if (!tint.c && !tint.d) {
            drawable.clearColorFilter()
            return
        }
        if (tint.c) {
            drawable.setTintList(tint.a)
        }
        if (tint.d) {
            drawable.setTintMode(tint.b)
        }
        if (drawable.isStateful) {
            drawable.state = state
        }
    }
}
