package unnamed

object JvmClassNames {
    /** The JVM internal name of a class id: package segments joined by '/', nested classes by '$'. */
    class JvmClassName(private val internalName: String) {
        fun internalName(): String = internalName
    }

    @JvmStatic
    fun byClassId(classId: ClassId): JvmClassName {
        val pkg = classId.packageFqName.asString().replace('.', '/')
        val relative = classId.relativeClassName.asString().replace('.', '$')
        return JvmClassName(if (pkg.isEmpty()) relative else "$pkg/$relative")
    }
}
