package unnamed

// The output prefix variant of an AES key.
class p8(private val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField
        val TINK = p8("TINK")

        @JvmField
        val CRUNCHY = p8("CRUNCHY")

        @JvmField
        val NO_PREFIX = p8("NO_PREFIX")
    }
}
