/*
 * Keeps a current profile and a separately cached one in volatile fields that only updateCurrent
 * changes, and shares one instance through provider.
 */
package unnamed

// Holds the signed-in user's profile.
class ProfileManager {
    @Volatile
    var currentProfile: Any? = null
        private set
    @Volatile
    var cachedProfile: Any? = null
        private set

    fun updateCurrent(profile: Any?, writeToCache: Boolean) {
        currentProfile = profile
        // Without writeToCache, the cached profile keeps its earlier value.
        if (writeToCache) cachedProfile = profile
    }

    object provider {
        private val manager = ProfileManager()

        @JvmStatic
        fun instance(): ProfileManager = manager
    }
}
