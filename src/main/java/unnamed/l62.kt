package unnamed

import kotlin.reflect.KProperty

// The reflection types of a module: a the scope of kotlin.reflect, c the class finder.
class l62(@JvmField val a: Lazy<dk1>, @JvmField val c: Finder) {
    // Finds, or makes, the class with the id and type parameter counts.
    class Finder {
        private val classes = HashMap<rp, jm1>()

        fun w(id: rp, counts: List<Int>): jm1 = classes.getOrPut(id) {
            jm1(id.packageName + "." + id.name, TypeConstructor(id.name.b(), emptyList(), emptyList(), null))
        }
    }

    val kClass: Any? = null

    companion object {
        @JvmField
        val d: Array<KProperty<*>> = arrayOf(l62::kClass)
    }
}
