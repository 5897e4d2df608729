/*
 * A value key made of a nullable access token and an application id; it is serializable.
 */
package unnamed

import java.io.Serializable

data class EventKey(val accessTokenString: String?, val applicationId: String) : Serializable
