// Stand-in for the Google Mobile Ads SDK's client registry: g.b is the remote service creator.
package unnamed

class AdsClientRegistry(@JvmField val b: Any?) {
    companion object {
        @JvmField
        val g = AdsClientRegistry(null)
    }
}
