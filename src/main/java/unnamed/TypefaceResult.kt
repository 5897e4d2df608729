package unnamed

import android.graphics.Typeface

// A typeface request result: the typeface, and zero when loaded, else the failure code.
class TypefaceResult(@JvmField val typeface: Typeface?, @JvmField val result: Int)
