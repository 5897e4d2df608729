package unnamed

object StandardNames {
    // The package of the reflection classes.
    @JvmField
    val a = "kotlin.reflect"
}
