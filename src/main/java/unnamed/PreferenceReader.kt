package unnamed

import android.content.Context

// Reads the plugin's values; doubles are stored as text after DOUBLE_PREFIX.
open class PreferenceReader(@JvmField val context: Context) {
    open fun decode(value: Any?): Any? =
        if (value is String && value.startsWith(DOUBLE_PREFIX)) value.substring(DOUBLE_PREFIX.length).toDouble() else value

    companion object {
        const val DOUBLE_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu"
    }
}
