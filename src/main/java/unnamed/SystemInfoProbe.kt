/*
 * Exposes device flags as Flag objects. A Flag runs its reader on every read call, so each read
 * reflects the system configuration at that moment.
 */
package unnamed

import android.content.res.Configuration
import android.content.res.Resources

object SystemInfoProbe {
    class Flag(private val reader: () -> Any) {
        fun read(): Any = reader()
    }

    // True on large and extra-large screens.
    @JvmField
    val isTabletDevice = Flag {
        (Resources.getSystem().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}
