// Stand-in for the Google Mobile Ads SDK's request parcel: the fields the query carries.
package unnamed

import android.os.Bundle

class AdRequestParcel(
    @JvmField val version: Int, @JvmField val birthday: Long, @JvmField val extras: Bundle, @JvmField val gender: Int,
    @JvmField val keywords: List<Any?>, @JvmField val isTestDevice: Boolean, @JvmField val tagForChildDirected: Int,
    @JvmField val manualImpressions: Boolean, @JvmField val publisherProvidedId: Any?, @JvmField val searchParams: Any?,
    @JvmField val location: Any?, @JvmField val contentUrl: Any?, @JvmField val networkExtras: Bundle,
    @JvmField val customTargeting: Bundle, @JvmField val categoryExclusions: List<Any?>, @JvmField val requestAgent: Any?,
    @JvmField val requestPackage: Any?, @JvmField val isDesignedForFamilies: Boolean, @JvmField val debugInfo: Any?,
    @JvmField val tagForUnderAge: Int, @JvmField val maxAdContentRating: Any?, @JvmField val neighboringContentUrls: List<Any?>,
    @JvmField val httpTimeoutMillis: Int, @JvmField val adString: Any?, @JvmField val source: Int,
    @JvmField val requestTime: Long, @JvmField val adUnitId: Long, @JvmField val contentMode: Int
)
