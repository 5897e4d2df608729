package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

object AppCompatResources {
    @JvmStatic
    fun k(context: Context, resourceId: Int): Drawable? = context.getDrawable(resourceId)
}
