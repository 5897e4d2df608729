package unnamed

// The Naver login error codes: k the wire code, u the name.
object NaverErrorCodes {
    @JvmStatic
    fun k(errorCode: Int): String = ErrorCodeNames.codeOf(errorCode)

    @JvmStatic
    fun u(errorCode: Int): String = ErrorCodeNames.nameOf(errorCode)
}
