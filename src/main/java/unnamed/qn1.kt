package unnamed

// A name.
class qn1 private constructor(private val value: String) {
    fun b(): String = value

    override fun equals(other: Any?): Boolean = other is qn1 && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value

    companion object {
        @JvmStatic
        fun e(name: String): qn1 = qn1(name)
    }
}
