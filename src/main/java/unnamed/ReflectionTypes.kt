package unnamed

import kotlin.reflect.KProperty

// The reflection types of a module: a the scope of kotlin.reflect, c the class finder.
class ReflectionTypes(@JvmField val a: Lazy<ClassifierScope>, @JvmField val c: Finder) {
    // Finds, or makes, the class with the id and type parameter counts.
    class Finder {
        private val classes = HashMap<QualifiedClassName, SimpleClassDescriptor>()

        fun w(id: QualifiedClassName, counts: List<Int>): SimpleClassDescriptor = classes.getOrPut(id) {
            SimpleClassDescriptor(id.packageName + "." + id.name, TypeConstructor(id.name.b(), emptyList(), emptyList(), null))
        }
    }

    val kClass: Any? = null

    companion object {
        @JvmField
        val d: Array<KProperty<*>> = arrayOf(ReflectionTypes::kClass)
    }
}
