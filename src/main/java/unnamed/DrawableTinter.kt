package unnamed

import android.graphics.drawable.Drawable

object DrawableTinter {
    // Applies the tint's colours and mode to the drawable, or clears the colour filter when the
    // tint sets neither.
    @JvmStatic
    fun tintDrawable(drawable: Drawable, tint: TintInfo, state: IntArray) {
        if (!tint.hasTintList && !tint.hasTintMode) {
            drawable.clearColorFilter()
            return
        }
        if (tint.hasTintList) {
            drawable.setTintList(tint.tintList)
        }
        if (tint.hasTintMode) {
            drawable.setTintMode(tint.tintMode)
        }
        if (drawable.isStateful) {
            drawable.state = state
        }
    }
}
