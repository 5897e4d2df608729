/*
 * The PigeonCodec is created on the first read of codec.value, synchronized by default.
 */
package unnamed

object PigeonCodecs {
    @JvmField
    val codec: Lazy<Any> = lazy { PigeonCodec() }
}
