package unnamed

object KindCodes {
    // The key registered for the given kind.
    @JvmStatic
    fun keyFor(i: Int): Any = "ax:$i"

    // The codes 1..count of an enumeration.
    @JvmStatic
    fun codes(count: Int): IntArray = EnumValues.ordinals(count)
}
