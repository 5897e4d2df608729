package unnamed

// AES key parameters: the key size in bytes and the variant.
class AesSivParameters(@JvmField val a: Int, @JvmField val b: AesSivVariant) {
    override fun equals(other: Any?): Boolean = other is AesSivParameters && other.a == a && other.b == b

    override fun hashCode(): Int = a * 31 + b.hashCode()

    override fun toString(): String = "AES Parameters (variant: $b, $a-byte key)"
}
