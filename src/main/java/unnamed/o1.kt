package unnamed

import java.util.Date

typealias o1 = AccessToken

val AccessToken.t: String get() = token
val AccessToken.x: String? get() = userId
val AccessToken.p: Date get() = expires
val AccessToken.w: String get() = applicationId
val AccessToken.v: Date get() = lastRefresh
val AccessToken.q: Set<String> get() = permissions
val AccessToken.r: Set<String> get() = declinedPermissions
val AccessToken.y: Date get() = dataAccessExpirationTime

// Whether the token has expired.
fun AccessToken.a(): Boolean = Date().after(expires)
