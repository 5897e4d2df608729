package unnamed

object m62 {
    // The package of the reflection classes.
    @JvmField
    val a = "kotlin.reflect"
}
