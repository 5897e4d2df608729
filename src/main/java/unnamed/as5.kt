package unnamed

import android.graphics.Typeface

// Delivers a loaded typeface to the callback.
class as5(private val callback: ne, private val kind: Int, private val typeface: Typeface?) : Runnable {
    override fun run() {
        callback.a(typeface)
    }
}
