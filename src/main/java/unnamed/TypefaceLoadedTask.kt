package unnamed

import android.graphics.Typeface

// Delivers a loaded typeface to the callback.
class TypefaceLoadedTask(private val callback: ValueHolder, private val kind: Int, private val typeface: Typeface?) : Runnable {
    override fun run() {
        callback.onTypefaceRetrieved(typeface)
    }
}
