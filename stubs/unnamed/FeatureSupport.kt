// Stand-in for the platform's feature switch: whether the device supports the feature and whether it is on.
package unnamed

object FeatureSupport {
    @JvmField
    @Volatile
    var supported = true
    @JvmField
    @Volatile
    var enabled = false

    @JvmStatic
    fun isSupported(): Boolean = supported

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
