package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet

// Three values under one holder: as styled attributes, q the context and r the TypedArray; as a
// message channel, r its name and s its codec; as a keyboard manager, q its state.
class ThreeValueHolder(@JvmField var q: Any?, @JvmField var r: Any?, @JvmField var s: Any?) {
    fun getColorStateList(i: Int): ColorStateList? = (r as TypedArray).getColorStateList(i)

    // Releases the styled attributes.
    fun recycle() {
        (r as TypedArray).recycle()
    }

    // The shared instance: its s holds the current authentication token, if any.
    object Shared {
        private val current = ThreeValueHolder(null, null, null)

        @JvmStatic
        fun instance(): ThreeValueHolder = current
    }

    companion object {
        @JvmStatic
        fun obtainStyledAttributes(context: Context, attrs: AttributeSet?, styleable: IntArray, defStyleAttr: Int): ThreeValueHolder =
            ThreeValueHolder(context, context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0), null)
    }
}
