package unnamed

// The Naver login status and the value reported for it.
enum class NaverLoginStatus(@JvmField val value: String) {
    LOGGED_IN("loggedIn"),
    LOGGED_OUT("cancelledByUser"),
    ERROR("error")
}
