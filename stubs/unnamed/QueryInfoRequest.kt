// Stand-in for the Google Mobile Ads SDK's query-info request: the ad format and the request parcel.
package unnamed

class QueryInfoRequest(@JvmField val adUnitId: String?, @JvmField val format: String, @JvmField val extras: Any?, @JvmField val request: AdRequestParcel)
