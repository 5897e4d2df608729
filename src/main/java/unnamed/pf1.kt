package unnamed

// The cache of erased upper bounds.
class pf1 {
    @JvmField
    val a = HashMap<Any?, KotlinType?>()
}
