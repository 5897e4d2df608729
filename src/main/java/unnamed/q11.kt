package unnamed

// Maps Java classes to their Kotlin built-in classes, and mutable collections to read-only ones.
object q11 {
    @JvmField
    val m = HashMap<String, jm1>()

    // Each mutable collection class with its read-only form.
    @JvmField
    val k = HashMap<jm1, jm1>()

    @JvmStatic
    fun i(map: Map<String, jm1>, fqName: String?, builtIns: nm1.Types): jm1? = map[fqName]

    @JvmStatic
    fun h(descriptor: jm1): Boolean = k.containsKey(descriptor)

    @JvmStatic
    fun e(descriptor: jm1, map: Map<jm1, jm1>, kind: String): jm1 =
        map[descriptor] ?: throw IllegalArgumentException("Given class $descriptor is not a mutable collection")
}
