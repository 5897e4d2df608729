package unnamed

// Resolves Java classes that have no Kotlin counterpart.
class ModuleClassResolver(private val classes: Map<JavaClass, SimpleClassDescriptor>) {
    fun resolveClass(classifier: JavaClass): SimpleClassDescriptor? = classes[classifier]
}
