package unnamed

// The Naver login SDK's shared state.
object NaverIdLoginSDK {
    @JvmField
    val a = NaverIdLoginSDK
}
