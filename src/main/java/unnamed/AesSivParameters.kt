package unnamed

// AES key parameters: the key size in bytes and the variant.
class AesSivParameters(@JvmField val keySizeBytes: Int, @JvmField val variant: AesSivVariant) {
    override fun equals(other: Any?): Boolean = other is AesSivParameters && other.keySizeBytes == keySizeBytes && other.variant == variant

    override fun hashCode(): Int = keySizeBytes * 31 + variant.hashCode()

    override fun toString(): String = "AES Parameters (variant: $variant, $keySizeBytes-byte key)"
}
