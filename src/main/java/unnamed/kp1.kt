package unnamed

// The Naver login SDK's shared state.
object kp1 {
    @JvmField
    val a = kp1
}
