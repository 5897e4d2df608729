/*
 * A credential that keeps only the type string and the data bundle its base class takes.
 */
package unnamed

import android.os.Bundle

class GenericCredential(type: String, data: Bundle) : BaseCredential(type, data)
