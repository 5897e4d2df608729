package unnamed

import android.content.res.ColorStateList
import android.graphics.PorterDuff

// A tint: the colours and the blend mode, each with whether it is set.
class TintInfo {
    @JvmField
    var tintList: ColorStateList? = null

    @JvmField
    var tintMode: PorterDuff.Mode? = null

    @JvmField
    var hasTintList = false

    @JvmField
    var hasTintMode = false
}
