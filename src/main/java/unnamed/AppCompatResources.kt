/*
 * Loads a drawable by resource id straight from the context's own getDrawable.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

object AppCompatResources {
    @JvmStatic
    fun getDrawable(context: Context, resourceId: Int): Drawable? = context.getDrawable(resourceId)
}
