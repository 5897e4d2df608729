package unnamed

// Maps Java classes to their Kotlin built-in classes, and read-only collections to mutable ones.
object JavaToKotlinClassMapper {
    @JvmField
    val javaToKotlin = HashMap<String, SimpleClassDescriptor>()

    // Each read-only collection class with its mutable form.
    @JvmField
    val readOnlyToMutable = HashMap<SimpleClassDescriptor, SimpleClassDescriptor>()

    // Filled from PlatformClassMap with the model's own built-in classes. A Java collection maps to
    // the read-only form, whose parameters are out, a Map's key aside.
    init {
        val builtIns = BuiltInsAccess.getBuiltIns(null)
        val classes = HashMap<String, SimpleClassDescriptor>()
        fun classOf(name: String): SimpleClassDescriptor = classes.getOrPut(name) {
            val javaClass = Class.forName(JvmClassNames.byClassId(PlatformClassMap.mapKotlinToJava(FqName(name))!!).internalName().replace('/', '.'))
            val readOnly = name.startsWith("kotlin.collections.") && !name.contains("Mutable")
            val parameters = javaClass.typeParameters.mapIndexed { i, parameter ->
                val variance = if (readOnly && (name != "kotlin.collections.Map" || i == 1)) Variance.OUT_VARIANCE else Variance.INVARIANT
                TypeParameterDescriptorImpl(parameter.name, i, variance, listOf(builtIns.nullableAnyType))
            }
            SimpleClassDescriptor(name, builtIns.getBuiltInClass(name, parameters))
        }
        for (name in PlatformClassMap.kotlinNames()) {
            val classId = PlatformClassMap.mapKotlinToJava(FqName(name))!!
            val javaName = classId.packageFqName.asString() + "." + classId.relativeClassName.asString()
            if (name.contains("Mutable")) readOnlyToMutable[classOf(name.replace("Mutable", ""))] = classOf(name) else javaToKotlin[javaName] = classOf(name)
        }
    }

    @JvmStatic
    fun mapJavaToKotlin(map: Map<String, SimpleClassDescriptor>, fqName: String?, builtIns: ModuleDescriptor.Types): SimpleClassDescriptor? = map[fqName]

    @JvmStatic
    fun isReadOnly(descriptor: SimpleClassDescriptor): Boolean = readOnlyToMutable.containsKey(descriptor)

    @JvmStatic
    fun convertReadOnlyToMutable(descriptor: SimpleClassDescriptor, map: Map<SimpleClassDescriptor, SimpleClassDescriptor>, kind: String): SimpleClassDescriptor =
        map[descriptor] ?: throw IllegalArgumentException("Given class $descriptor is not a $kind collection")
}
