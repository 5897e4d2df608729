// Stand-in for the Google Mobile Ads SDK's ad request: n the time it was made.
package unnamed

class wv4 {
    @JvmField
    var n: Long = 0L

    @JvmField
    val extras = android.os.Bundle()
}
