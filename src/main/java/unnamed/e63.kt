package unnamed

// Resolves Java classes that have no Kotlin counterpart.
class e63(private val classes: Map<i52, jm1>) {
    fun s(classifier: i52): jm1? = classes[classifier]
}
