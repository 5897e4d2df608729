package unnamed

import android.graphics.Typeface

// A typeface request result: a the typeface, b zero when loaded, else the failure code.
class TypefaceResult(@JvmField val a: Typeface?, @JvmField val b: Int)
