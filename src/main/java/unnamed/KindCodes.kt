package unnamed

object KindCodes {
    // The key registered for the given kind.
    @JvmStatic
    fun b(i: Int): Any = "ax:$i"

    // The codes 1..count of an enumeration.
    @JvmStatic
    fun y(count: Int): IntArray = EnumValues.ordinals(count)
}
