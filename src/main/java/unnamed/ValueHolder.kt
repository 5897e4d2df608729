package unnamed

import android.graphics.Typeface

// A holder whose q carries the wrapped object; as a font callback it records the typeface
// loaded (a) or the failure code (b).
open class ValueHolder(@JvmField var q: Any?) {
    @JvmField
    var typeface: Typeface? = null

    @JvmField
    var failure = 0

    open fun a(typeface: Typeface?) {
        this.typeface = typeface
    }

    open fun b(code: Int) {
        failure = code
    }
}
