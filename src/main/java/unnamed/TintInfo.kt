package unnamed

import android.content.res.ColorStateList
import android.graphics.PorterDuff

// A tint: a the colours with c telling it is set, b the blend mode with d telling it is set.
class TintInfo {
    @JvmField
    var a: ColorStateList? = null

    @JvmField
    var b: PorterDuff.Mode? = null

    @JvmField
    var c = false

    @JvmField
    var d = false
}
