// Stand-in for the Google Mobile Ads SDK's client registry: the instance holds the remote service creator.
package unnamed

class AdsClientRegistry(@JvmField val remoteServiceCreator: Any?) {
    companion object {
        @JvmField
        val instance = AdsClientRegistry(null)
    }
}
