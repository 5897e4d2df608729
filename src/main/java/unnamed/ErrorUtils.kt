package unnamed

object ErrorUtils {
    // An error type carrying the message.
    @JvmStatic
    fun createErrorType(message: String): SimpleType =
        KotlinTypeFactory.simpleType(Annotations.EMPTY, TypeConstructor.error(message), emptyList(), false)
}
