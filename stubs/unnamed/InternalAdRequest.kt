// Stand-in for the Google Mobile Ads SDK's ad request, stamped with the time it was made.
package unnamed

class InternalAdRequest {
    @JvmField
    var requestTimeMillis: Long = 0L

    @JvmField
    val extras = android.os.Bundle()
}
