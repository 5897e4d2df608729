package unnamed

// A member scope that finds a classifier by name.
class ClassifierScope(private val classifiers: Map<SimpleName, Any?>) {
    fun getContributedClassifier(name: SimpleName, location: Int): Any? = classifiers[name]
}
