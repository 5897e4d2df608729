package unnamed

// The output prefix variant of an AES key.
class AesSivVariant(private val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField
        val TINK = AesSivVariant("TINK")

        @JvmField
        val CRUNCHY = AesSivVariant("CRUNCHY")

        @JvmField
        val NO_PREFIX = AesSivVariant("NO_PREFIX")
    }
}
