package unnamed

object TypeParameterCounts {
    // The type parameter counts of classes found by id.
    @JvmStatic
    fun of(count: Int): List<Int> = listOf(count)
}
