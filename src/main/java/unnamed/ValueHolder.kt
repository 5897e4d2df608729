package unnamed

import android.graphics.Typeface

// A holder of the wrapped object; as a font callback it records the typeface loaded or the
// failure code.
open class ValueHolder(@JvmField var value: Any?) {
    @JvmField
    var typeface: Typeface? = null

    @JvmField
    var failure = 0

    open fun onTypefaceRetrieved(typeface: Typeface?) {
        this.typeface = typeface
    }

    open fun onTypefaceRequestFailed(code: Int) {
        failure = code
    }
}
