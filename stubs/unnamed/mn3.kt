// Stand-in for the Google Mobile Ads SDK's client registry: g.b is the remote service creator.
package unnamed

class mn3(@JvmField val b: Any?) {
    companion object {
        @JvmField
        val g = mn3(null)
    }
}
