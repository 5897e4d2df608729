package unnamed

// Maps Java classes to their Kotlin built-in classes, and read-only collections to mutable ones.
object q11 {
    @JvmField
    val m = HashMap<String, jm1>()

    // Each read-only collection class with its mutable form.
    @JvmField
    val k = HashMap<jm1, jm1>()

    // Filled from PlatformClassMap with the model's own built-in classes. A Java collection maps to
    // the read-only form, whose parameters are out, a Map's key aside.
    init {
        val builtIns = BuiltInsAccess.getBuiltIns(null)
        val classes = HashMap<String, jm1>()
        fun classOf(name: String): jm1 = classes.getOrPut(name) {
            val javaClass = Class.forName(JvmClassNames.byClassId(PlatformClassMap.mapKotlinToJava(FqName(name))!!).internalName().replace('/', '.'))
            val readOnly = name.startsWith("kotlin.collections.") && !name.contains("Mutable")
            val parameters = javaClass.typeParameters.mapIndexed { i, parameter ->
                val variance = if (readOnly && (name != "kotlin.collections.Map" || i == 1)) Variance.OUT_VARIANCE else Variance.INVARIANT
                bs2(parameter.name, i, variance, listOf(builtIns.nullableAnyType))
            }
            jm1(name, builtIns.getBuiltInClass(name, parameters))
        }
        for (name in PlatformClassMap.kotlinNames()) {
            val classId = PlatformClassMap.mapKotlinToJava(FqName(name))!!
            val javaName = classId.packageFqName.asString() + "." + classId.relativeClassName.asString()
            if (name.contains("Mutable")) k[classOf(name.replace("Mutable", ""))] = classOf(name) else m[javaName] = classOf(name)
        }
    }

    @JvmStatic
    fun i(map: Map<String, jm1>, fqName: String?, builtIns: nm1.Types): jm1? = map[fqName]

    @JvmStatic
    fun h(descriptor: jm1): Boolean = k.containsKey(descriptor)

    @JvmStatic
    fun e(descriptor: jm1, map: Map<jm1, jm1>, kind: String): jm1 =
        map[descriptor] ?: throw IllegalArgumentException("Given class $descriptor is not a $kind collection")
}
