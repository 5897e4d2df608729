package unnamed

object TypeParameterBounds {
    @JvmField
    val token = MarkerSymbol("TYPE_PARAMETER_BOUNDS", 0)
}
