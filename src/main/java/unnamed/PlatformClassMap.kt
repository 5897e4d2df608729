/*
 * init fills a table from Kotlin names to ClassIds, which mapKotlinToJava and kotlinNames then
 * only read.
 */
package unnamed

/** Kotlin built-in classes that compile to a Java platform class. */
object PlatformClassMap {
    private val kotlinToJava = HashMap<String, ClassId>()

    private fun add(kotlin: String, javaPackage: String, javaClass: String) {
        kotlinToJava[kotlin] = ClassId(FqName(javaPackage), FqName(javaClass))
    }

    init {
        // Each entry is kotlinName or kotlinName:javaName; without a colon the Java name is the
        // same, so String maps to java.lang.String.
        for (name in listOf("Any:Object", "String", "CharSequence", "Throwable", "Cloneable", "Number", "Comparable", "Enum", "Annotation:annotation.Annotation")) {
            val parts = name.split(':')
            val java = parts.getOrElse(1) { parts[0] }
            // A dotted Java name moves its prefix into the package, so annotation.Annotation gives
            // package java.lang.annotation and class Annotation.
            add("kotlin." + parts[0], if (java.contains('.')) "java.lang." + java.substringBeforeLast('.') else "java.lang", java.substringAfterLast('.'))
        }
        // Primitives map to their boxed java.lang classes, such as Int to Integer.
        for ((kotlin, java) in listOf("Boolean" to "Boolean", "Char" to "Character", "Byte" to "Byte", "Short" to "Short",
                "Int" to "Integer", "Long" to "Long", "Float" to "Float", "Double" to "Double")) {
            add("kotlin.$kotlin", "java.lang", java)
        }
        add("kotlin.collections.Iterable", "java.lang", "Iterable")
        add("kotlin.collections.MutableIterable", "java.lang", "Iterable")
        // The read-only and Mutable variants share one class, so List and MutableList both map to
        // java.util.List.
        for (name in listOf("Iterator", "Collection", "List", "Set", "ListIterator", "Map")) {
            add("kotlin.collections.$name", "java.util", name)
            add("kotlin.collections.Mutable$name", "java.util", name)
        }
        add("kotlin.collections.Map.Entry", "java.util", "Map.Entry")
        add("kotlin.collections.MutableMap.MutableEntry", "java.util", "Map.Entry")
    }

    @JvmStatic
    fun mapKotlinToJava(fqName: FqName): ClassId? = kotlinToJava[fqName.asString()]

    fun kotlinNames(): Set<String> = kotlinToJava.keys
}
