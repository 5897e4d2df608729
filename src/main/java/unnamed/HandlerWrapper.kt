/*
 * Holds an Android Handler in one read-only field.
 */
package unnamed

import android.os.Handler

class HandlerWrapper(@JvmField val handler: Handler)
