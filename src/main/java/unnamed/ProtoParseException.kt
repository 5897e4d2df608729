/*
 * An IOException for parse failures, so callers that catch IOException also catch it. The message
 * and cause pass through unchanged.
 */
package unnamed

import java.io.IOException

class ProtoParseException(message: String?, cause: Throwable?) : IOException(message, cause)
