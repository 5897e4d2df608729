package unnamed

// A member scope: e finds a classifier by name.
class ClassifierScope(private val classifiers: Map<qn1, Any?>) {
    fun e(name: qn1, location: Int): Any? = classifiers[name]
}
