// Stand-in for the Google Mobile Ads SDK's request converter: an ad request to its parcel.
package unnamed

import android.content.Context
import android.os.Bundle

object AdRequestConverter {
    @JvmStatic
    fun toParcel(context: Context, request: InternalAdRequest): AdRequestParcel =
        AdRequestParcel(8, -1L, request.extras, -1, ArrayList(), false, -1, false, null, null, null, null, Bundle(), Bundle(), ArrayList(),
            null, context.packageName, false, null, -1, null, ArrayList(), 60000, null, 0, request.requestTimeMillis, 0L, -1)
}
