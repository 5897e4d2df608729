package unnamed

// The Naver login error codes: the wire code and the name.
object NaverErrorCodes {
    @JvmStatic
    fun codeOf(errorCode: Int): String = ErrorCodeNames.codeOf(errorCode)

    @JvmStatic
    fun nameOf(errorCode: Int): String = ErrorCodeNames.nameOf(errorCode)
}
