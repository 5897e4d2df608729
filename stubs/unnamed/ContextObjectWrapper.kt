// Stand-in for the Play services object wrapper that carries a Context across the binder.
package unnamed

import android.content.Context

class ContextObjectWrapper(@JvmField val context: Context)
