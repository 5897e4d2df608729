package unnamed

import kotlin.reflect.KProperty

// The reflection types of a module: the scope of kotlin.reflect and the class finder.
class ReflectionTypes(@JvmField val kotlinReflectScope: Lazy<ClassifierScope>, @JvmField val classFinder: Finder) {
    // Finds, or makes, the class with the id and type parameter counts.
    class Finder {
        private val classes = HashMap<QualifiedClassName, SimpleClassDescriptor>()

        fun findOrCreate(id: QualifiedClassName, counts: List<Int>): SimpleClassDescriptor = classes.getOrPut(id) {
            SimpleClassDescriptor(id.packageName + "." + id.name, TypeConstructor(id.name.asString(), emptyList(), emptyList(), null))
        }
    }

    val kClass: Any? = null

    companion object {
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(ReflectionTypes::kClass)
    }
}
