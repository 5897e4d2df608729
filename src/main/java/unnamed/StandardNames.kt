package unnamed

object StandardNames {
    // The package of the reflection classes.
    @JvmField
    val KOTLIN_REFLECT = "kotlin.reflect"
}
