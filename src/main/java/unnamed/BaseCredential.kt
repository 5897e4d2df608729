/*
 * Pairs a credential type string with its Bundle of data, for subclasses.
 */
package unnamed

import android.os.Bundle

abstract class BaseCredential(val type: String, val data: Bundle)
