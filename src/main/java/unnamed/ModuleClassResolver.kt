package unnamed

// Resolves Java classes that have no Kotlin counterpart.
class ModuleClassResolver(private val classes: Map<JavaClass, SimpleClassDescriptor>) {
    fun s(classifier: JavaClass): SimpleClassDescriptor? = classes[classifier]
}
