// Stand-in for the Google Mobile Ads SDK's ad request: n the time it was made.
package unnamed

class InternalAdRequest {
    @JvmField
    var n: Long = 0L

    @JvmField
    val extras = android.os.Bundle()
}
