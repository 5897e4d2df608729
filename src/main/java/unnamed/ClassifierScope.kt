package unnamed

// A member scope: e finds a classifier by name.
class ClassifierScope(private val classifiers: Map<SimpleName, Any?>) {
    fun e(name: SimpleName, location: Int): Any? = classifiers[name]
}
